/*
 * Shows every ShareParty value as a grid in a full-width dialog pinned to the bottom of the
 * screen, and on a tap sends the title and content as plain text to that party's activity. The
 * constructor builds the grid and wires the item and cancel clicks. setData stores the text, and
 * share reads it only at tap time, so setData must run before the user picks a target. share
 * targets the party's exact component and falls back to the system chooser when no installed
 * activity matches; show sizes and places the window just before it appears.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.global.ShareParty;

/**
 * 分享: a bottom sheet of share targets. A tap sends the title and text with ACTION_SEND to the
 * target's app, or to the system chooser when that app is not installed.
 */
public class ShareDialog extends Dialog {
    /**
     * Both start empty, so a share without setData sends an empty subject and a text of just "\n".
     */
    private String mTitle = "";
    private String mContent = "";

    public ShareDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView; requesting one after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // The adapter's names and this array are built in the same enum order, so a grid position
        // indexes both.
        final ShareParty[] parties = ShareParty.values();
        String[] names = new String[parties.length];
        for (int i = 0; i < parties.length; i++) {
            names[i] = parties[i].getName();
        }
        GridView gv_share = (GridView) layout.findViewById(R.id.gv_share);
        gv_share.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        gv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the adapter, so parties[position] is the tapped
                // name's party.
                share(parties[position]);
            }
        });
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
    }

    /**
     * Returns this so calls chain, e.g. new ShareDialog(ctx).setData(t, c).show(); a null title is
     * concatenated as "null" in the text.
     */
    public ShareDialog setData(String title, String content) {
        mTitle = title;
        mContent = content;
        return this;
    }

    private void share(ShareParty party) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        // The title is repeated ahead of the content, so "Tip" and "Read this" become "Tip\nRead
        // this".
        intent.putExtra(Intent.EXTRA_TEXT, mTitle + "\n" + mContent);
        intent.setClassName(party.getPkg(), party.getCls());
        // A null result means no installed activity has that package and class; clearing the
        // component lets the chooser offer any app that accepts text/plain.
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            intent.setComponent(null);
            intent = Intent.createChooser(intent, "分享到");
        }
        // The dialog is dismissed after the launch on both paths.
        getContext().startActivity(intent);
        dismiss();
    }

    @Override
    public void show() {
        Window window = getWindow();
        // Done in show so bottom gravity and full width are applied to the window before it is
        // shown each time.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        super.show();
    }
}
