package com.cyberia.game.xutils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Child fragments of a fragment kept in one container and switched by showing one and hiding the
 * others.
 */
public class ShowHideExtKt {

    /**
     * Adds all fragments to the container (those not added yet) and shows only the one at
     * showPosition.
     */
    public static void loadFragmentsJava(Fragment parent, int containerId, int showPosition, List<Fragment> fragments) {
        FragmentManager manager = parent.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment, fragment.getClass().getName() + i);
            }
            if (i == showPosition) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the given child fragment and hides every other child.
     */
    public static void showHideFragmentJava(Fragment parent, Fragment show) {
        FragmentManager manager = parent.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != show) {
                transaction.hide(fragment);
            }
        }
        transaction.show(show);
        transaction.commitAllowingStateLoss();
    }
}
