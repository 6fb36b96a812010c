/*
 * Connects an IssueServiceHolder to the views of an inflated layout: bind looks up each view by
 * its R.id in the given source, casts it to the declared type of the matching holder field and
 * stores it there, and unbind sets every one of those fields back to null. ButterKnife finds this
 * binder by the holder's class name plus the $$ViewBinder suffix, so both classes must stay in the
 * same package and the holder's fields must stay reachable from here. bind has to run before any
 * holder field is read, and after unbind every field is null until bind runs again.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

/**
 * The bound T extends IssueServiceHolder lets this binder also fill a subclass of the holder;
 * every field it writes is declared on IssueServiceHolder itself.
 */
public class IssueServiceHolder$$ViewBinder<T extends IssueServiceHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair of lines is independent of the
        // others. If a lookup or cast throws partway through, the fields assigned before it stay
        // set and the later ones stay null.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source. The
        // quoted text only names the field in that error message, so it should match the field
        // name.
        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        // castView turns the found View into the field's type, here EditText, and throws an error
        // naming the field if the layout holds a different widget under that id, for example a
        // TextView with id et_title.
        target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
        view = finder.findRequiredView(source, R.id.ibtn_plpw, "field 'ibtn_plpw'");
        target.ibtn_plpw = finder.castView(view, R.id.ibtn_plpw, "field 'ibtn_plpw'");
        view = finder.findRequiredView(source, R.id.ibtn_zscy, "field 'ibtn_zscy'");
        target.ibtn_zscy = finder.castView(view, R.id.ibtn_zscy, "field 'ibtn_zscy'");
        view = finder.findRequiredView(source, R.id.ibtn_cssp, "field 'ibtn_cssp'");
        target.ibtn_cssp = finder.castView(view, R.id.ibtn_cssp, "field 'ibtn_cssp'");
        view = finder.findRequiredView(source, R.id.ibtn_allno, "field 'ibtn_allno'");
        target.ibtn_allno = finder.castView(view, R.id.ibtn_allno, "field 'ibtn_allno'");
        view = finder.findRequiredView(source, R.id.linlay_linkage, "field 'linlay_linkage'");
        target.linlay_linkage = finder.castView(view, R.id.linlay_linkage, "field 'linlay_linkage'");
        view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
        target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
        view = finder.findRequiredView(source, R.id.rbtn_online, "field 'rbtn_online'");
        target.rbtn_online = finder.castView(view, R.id.rbtn_online, "field 'rbtn_online'");
        view = finder.findRequiredView(source, R.id.rbtn_offline, "field 'rbtn_offline'");
        target.rbtn_offline = finder.castView(view, R.id.rbtn_offline, "field 'rbtn_offline'");
        view = finder.findRequiredView(source, R.id.linlay_issue_type_1, "field 'linlay_issue_type_1'");
        target.linlay_issue_type_1 = finder.castView(view, R.id.linlay_issue_type_1, "field 'linlay_issue_type_1'");
        view = finder.findRequiredView(source, R.id.linlay_issue_type_2, "field 'linlay_issue_type_2'");
        target.linlay_issue_type_2 = finder.castView(view, R.id.linlay_issue_type_2, "field 'linlay_issue_type_2'");
        view = finder.findRequiredView(source, R.id.fralay_service_area, "field 'fralay_service_area'");
        target.fralay_service_area = finder.castView(view, R.id.fralay_service_area, "field 'fralay_service_area'");
        view = finder.findRequiredView(source, R.id.fralay_delivery_area, "field 'fralay_delivery_area'");
        target.fralay_delivery_area = finder.castView(view, R.id.fralay_delivery_area, "field 'fralay_delivery_area'");
        view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time'");
        target.tv_service_time = finder.castView(view, R.id.tv_service_time, "field 'tv_service_time'");
        view = finder.findRequiredView(source, R.id.tv_service_area, "field 'tv_service_area'");
        target.tv_service_area = finder.castView(view, R.id.tv_service_area, "field 'tv_service_area'");
        view = finder.findRequiredView(source, R.id.tv_delivery_area, "field 'tv_delivery_area'");
        target.tv_delivery_area = finder.castView(view, R.id.tv_delivery_area, "field 'tv_delivery_area'");
        view = finder.findRequiredView(source, R.id.tv_issue_area, "field 'tv_issue_area'");
        target.tv_issue_area = finder.castView(view, R.id.tv_issue_area, "field 'tv_issue_area'");
        view = finder.findRequiredView(source, R.id.et_inventory, "field 'et_inventory'");
        target.et_inventory = finder.castView(view, R.id.et_inventory, "field 'et_inventory'");
        view = finder.findRequiredView(source, R.id.et_details, "field 'et_details'");
        target.et_details = finder.castView(view, R.id.et_details, "field 'et_details'");
        view = finder.findRequiredView(source, R.id.gv_add_appendix, "field 'gv_add_appendix'");
        target.gv_add_appendix = finder.castView(view, R.id.gv_add_appendix, "field 'gv_add_appendix'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
        view = finder.findRequiredView(source, R.id.et_unit, "field 'et_unit'");
        target.et_unit = finder.castView(view, R.id.et_unit, "field 'et_unit'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
        view = finder.findRequiredView(source, R.id.tv_word_count, "field 'tv_word_count'");
        target.tv_word_count = finder.castView(view, R.id.tv_word_count, "field 'tv_word_count'");
        view = finder.findRequiredView(source, R.id.tv_audio_show, "field 'tv_audio_show'");
        target.tv_audio_show = finder.castView(view, R.id.tv_audio_show, "field 'tv_audio_show'");
        view = finder.findRequiredView(source, R.id.ll_audio_area, "field 'll_audio_area'");
        target.ll_audio_area = finder.castView(view, R.id.ll_audio_area, "field 'll_audio_area'");
        view = finder.findRequiredView(source, R.id.view_recorder_anim, "field 'view_recorder_anim'");
        // view_recorder_anim is typed as plain View, so the looked-up view is stored as is with no
        // castView step, and any widget type under that id is accepted.
        target.view_recorder_anim = view;
        view = finder.findRequiredView(source, R.id.btn_issue, "field 'btn_issue'");
        target.btn_issue = finder.castView(view, R.id.btn_issue, "field 'btn_issue'");
    }

    /**
     * Sets every field that bind wrote back to null, so the holder stops referencing the views,
     * and through them their Context, once the layout is discarded. This list must name the same
     * fields as bind; a field added only to bind would still be held after unbind.
     */
    @Override public void unbind(T target) {
        target.et_title = null;
        target.ibtn_plpw = null;
        target.ibtn_zscy = null;
        target.ibtn_cssp = null;
        target.ibtn_allno = null;
        target.linlay_linkage = null;
        target.rg_type = null;
        target.rbtn_online = null;
        target.rbtn_offline = null;
        target.linlay_issue_type_1 = null;
        target.linlay_issue_type_2 = null;
        target.fralay_service_area = null;
        target.fralay_delivery_area = null;
        target.tv_service_time = null;
        target.tv_service_area = null;
        target.tv_delivery_area = null;
        target.tv_issue_area = null;
        target.et_inventory = null;
        target.et_details = null;
        target.gv_add_appendix = null;
        target.et_price = null;
        target.et_unit = null;
        target.et_remark = null;
        target.tv_word_count = null;
        target.tv_audio_show = null;
        target.ll_audio_area = null;
        target.view_recorder_anim = null;
        target.btn_issue = null;
    }
}
