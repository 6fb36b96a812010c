/*
 * Fills the view fields of a HpPlayFragment row holder from the row layout passed as the source,
 * and clears them again in unbind. Each field is found by its resource id through the Finder,
 * which fails with the quoted field name when a required view is missing, and is then cast to the
 * field's type. bind has to run on the inflated row before any code reads these fields. unbind
 * nulls the same set of fields so that a holder kept after its layout is gone no longer points at
 * those views.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.jaeger.ninegridimageview.NineGridImageView;

public class HpPlayFragment$Holder$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.hpage.HpPlayFragment.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.<CircleImageView>castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.<TextView>castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.<TextView>castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
    target.tv_see = finder.<TextView>castView(view, R.id.tv_see, "field 'tv_see'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.<TextView>castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.<TextView>castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_audio_show, "field 'tv_audio_show'");
    target.tv_audio_show = finder.<TextView>castView(view, R.id.tv_audio_show, "field 'tv_audio_show'");
    view = finder.findRequiredView(source, R.id.ll_audio_area, "field 'll_audio_area'");
    target.ll_audio_area = finder.<LinearLayout>castView(view, R.id.ll_audio_area, "field 'll_audio_area'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_recorder_anim, "field 'view_recorder_anim'");
    target.view_recorder_anim = view;
    view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
    target.ngiv_content = finder.<NineGridImageView>castView(view, R.id.ngiv_content, "field 'ngiv_content'");
  }

  @Override
  public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_title = null;
    target.tv_nick_name = null;
    target.tv_price = null;
    target.tv_see = null;
    target.tv_comment = null;
    target.tv_location = null;
    target.tv_audio_show = null;
    target.ll_audio_area = null;
    target.view_recorder_anim = null;
    target.ngiv_content = null;
  }
}
