/*
 * Builds a non-cancelable AlertDialog from the notification layout, showing a message with agree
 * and disagree buttons. The buttons are wired to AgreeClickListener and DismissClickListener,
 * which reach back into this object's alertDialog, context and url. Agreeing ends in openStoreApp,
 * which opens the store's details page and treats the url as a package name. Nothing is displayed
 * until show() is called.
 */
package en.kepham.english.toeic.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import en.kepham.english.toeic.R;

public class AgreeDialog {
    View contentView;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    public Button agreeButton;
    public Button disagreeButton;

    Context context;
    String message;
    String url;

    private View.OnClickListener agreeListener = new AgreeClickListener(this);
    private View.OnClickListener disagreeListener = new DismissClickListener(this);

    public AgreeDialog(Context context, String message, String url) {
        super();

        this.context = context;
        this.message = message;
        this.url = url;

        builder = new AlertDialog.Builder(context);

        contentView = View.inflate(context, R.layout.notificaiton, null);

        ((TextView)contentView.findViewById(R.id.txtDiaContent)).setText(message);
        agreeButton = (Button)contentView.findViewById(R.id.btnAgree);
        disagreeButton = (Button)contentView.findViewById(R.id.btnDisAgree);

        agreeButton.setOnClickListener(agreeListener);
        disagreeButton.setOnClickListener(disagreeListener);
        builder.setView(contentView);
        alertDialog = builder.create();
        // Back presses and outside touches can't close the dialog, so only the two buttons dismiss
        // it.
        alertDialog.setCancelable(false);

        builder.setInverseBackgroundForced(true);
    }

    final void openStoreApp(String packageName) {
        if(getContext() != null) {
            String navUrl = "market://details?id=".concat(packageName);
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(navUrl)));
        }
    }

    public void show() {
        alertDialog.show();
        // The content view has a parent only after show() attaches it, so this must come after
        // that call. Clearing the parent's padding and background lets the layout fill the dialog.
        ViewGroup contentParent = (ViewGroup)contentView.getParent();
        contentParent.setPadding(0, 0, 0, 0);
        contentParent.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }
};
