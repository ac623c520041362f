/*
 * A ProgressDialog that, once its views exist, turns the message text white, clears its
 * container's background and indents it by a third of the screen width. The layout walk depends on
 * the platform's ProgressDialog view tree. Any failure is logged under the HKLoadDialog tag, and
 * the dialog keeps its default look.
 */
package en.kepham.english.toeic.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import en.kepham.english.toeic.R;

/**
 * HKLoadDialog
 */
public class LoadDialog extends ProgressDialog {
    Context context;

    public LoadDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            TextView textView = (TextView) findViewById(android.R.id.message);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            // Climbs four levels up from the message view to the container that is restyled below.
            ViewGroup msgContainer = (ViewGroup) ((View) textView.getParent()).getParent().getParent().getParent();
            // The context must be an Activity for the width lookup. A display 1080 pixels wide
            // gives a left padding of 360.
            msgContainer.setPadding(((Activity)context).getWindowManager().getDefaultDisplay().getWidth() / 3, 0, 0, 0);
            msgContainer.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e) {
            Log.w("HKLoadDialog", e.toString());
        }
    }
}
