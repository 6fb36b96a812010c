/*
 * Connects ReportActivity's view fields and click handler to the inflated layout. bind looks up
 * each required id, casts it, and assigns it to the matching field on target. For the five reason
 * views, iv_add and btn_submit it also installs a listener that forwards clicks to target.onClick,
 * where the id decides the action. unbind nulls every field so the activity holds no views
 * afterwards; it must run after bind and reverses only the field assignments.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.tv_liezhi, "field 'tv_liezhi' and method 'onClick'");
    target.tv_liezhi = finder.castView(view, R.id.tv_liezhi, "field 'tv_liezhi'");
    // DebouncingOnClickListener drops clicks arriving before the previous one has been handled, so
    // a rapid double tap on submit starts only one ReportTask.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xujia, "field 'tv_xujia' and method 'onClick'");
    target.tv_xujia = finder.castView(view, R.id.tv_xujia, "field 'tv_xujia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shehuang, "field 'tv_shehuang' and method 'onClick'");
    target.tv_shehuang = finder.castView(view, R.id.tv_shehuang, "field 'tv_shehuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuadan, "field 'tv_shuadan' and method 'onClick'");
    target.tv_shuadan = finder.castView(view, R.id.tv_shuadan, "field 'tv_shuadan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tv_qita' and method 'onClick'");
    target.tv_qita = finder.castView(view, R.id.tv_qita, "field 'tv_qita'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_supplement and tv_number get only field assignments and no click listener; text changes
    // are watched by the activity itself.
    view = finder.findRequiredView(source, R.id.et_supplement, "field 'et_supplement'");
    target.et_supplement = finder.castView(view, R.id.et_supplement, "field 'et_supplement'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_liezhi = null;
    target.tv_xujia = null;
    target.tv_shehuang = null;
    target.tv_shuadan = null;
    target.tv_qita = null;
    target.et_supplement = null;
    target.tv_number = null;
    target.iv_add = null;
    target.btn_submit = null;
  }
}
