/*
 * Looks up the AudioRecordButton with id arb_audio in the source and assigns it to the dialog's
 * arb_audio field; unbind sets that field back to null.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.view.audio.AudioRecordButton;

public class DialogAudioCustom$$ViewBinder<T extends DialogAudioCustom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arb_audio, "field 'arb_audio'");
    target.arb_audio = finder.castView(view, R.id.arb_audio, "field 'arb_audio'");
  }

  @Override public void unbind(T target) {
    target.arb_audio = null;
  }
}
