// Plain stand-in for the ad SDK (not rebuilt here): the placeholder that every ad shows, a solid
// colour with the ad slot's id, a button and, for the ads that cover the game, a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

final class Placeholder {

    static final int INTERACTION_TYPE_BROWSER = 2;

    static FrameLayout create(Context context, int color, AdSlot adSlot) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setText("广告 " + adSlot.getCodeId());
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    static Button addButton(FrameLayout view, String text, View.OnClickListener listener) {
        Button button = new Button(view.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        view.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return button;
    }

    /**
     * Shows the ad in a dialog with a 关闭 button; onShow runs once it shows, onClose once it closes.
     */
    static void showDialog(Activity activity, int theme, int color, AdSlot adSlot,
                           final Runnable onShow, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, theme);
        FrameLayout view = create(activity, color, adSlot);
        addButton(view, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                onShow.run();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClose.run();
            }
        });
        dialog.show();
    }
}
