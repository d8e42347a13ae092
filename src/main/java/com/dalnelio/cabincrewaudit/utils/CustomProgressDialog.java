package com.dalnelio.cabincrewaudit.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelio.cabincrewaudit.R;

/**
 * A "please wait" dialog on the dialog_progress layout: a spinning image and a message. It cannot
 * be cancelled by the user; the caller dismisses it when its request finishes.
 */
public class CustomProgressDialog extends Dialog {

    private final ImageView progressView;
    private final Animation progressAnimation;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        if (getWindow() != null) {
            // The layout draws its own box, so the dialog's window background is cleared.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        progressView = findViewById(R.id.iv_progress_view);
        TextView messageView = findViewById(R.id.tv_dialog_message);
        messageView.setText(message);
        progressAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_animation);
    }

    /**
     * Starts the rotation each time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
        progressView.startAnimation(progressAnimation);
    }

    /**
     * Stops the rotation. Callers dismiss from network callbacks that may arrive after their
     * screen has gone, so a window that is no longer attached is ignored.
     */
    @Override
    public void dismiss() {
        progressView.clearAnimation();
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // The activity's window was already removed; nothing is left to dismiss.
        }
    }
}
