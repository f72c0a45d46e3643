package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Base of the charge panel's pay pages: the context, the page's root view, the amount field and
 * the pay button they all share.
 */
public class BaseFragment extends Fragment {
    protected Context ctx;
    protected View contentView;
    protected EditText et_money;
    protected TextView tv_pay;
}
