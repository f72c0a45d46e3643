package com.cyberia.game.ui.main.activity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cyberia.game.R;

/**
 * Explains how points are earned (sign-in, tasks); the button closes it.
 */
public class BtwjifenDialog extends DialogFragment {

    public static BtwjifenDialog newInstance(int type) {
        BtwjifenDialog dialog = new BtwjifenDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_btw_jifen, container, false);
        view.findViewById(R.id.tv_jifen_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
