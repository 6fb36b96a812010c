/*
 * Shows the evaluations for the item id taken from the "data" extra. onLoading starts
 * EvaluateListTask with the base class's callback, and onLoadSucceed binds the views and hands the
 * result list to Adapter. Adapter fills each row through a ViewHolder and handles thumbs-up
 * clicks: it marks the view selected, sends PraiseTask and bumps the shown count at once, without
 * waiting for the reply.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.base.BaseGeneralAdapter;
import com.mivolio.lbz.domain.EvaluateList;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.EvaluateListTask;
import com.mivolio.lbz.net.task.PraiseTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

/**
 * 评价详情
 */
public class EvaluateDetailsActivity extends CommonActivity<EvaluateList> {

	private String itemId;
	@Bind(R.id.lv_content)
	ListView lv_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so itemId is already set if loading starts from there.
		itemId = getIntent().getStringExtra("data");
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onLoading(LoadingCallBack<EvaluateList> loadingCallBack) {
		new EvaluateListTask(loadingCallBack, getActivity()).execute(itemId);
	}

	@Override
	protected int createSucceeView() {
		return R.layout.activity_evaluate_details;
	}

	@Override
	protected void onLoadSucceed(EvaluateList datas) {
		// Binding happens here and not in onCreate, so lv_content is usable only from this point
		// on.
		ButterKnife.bind(this);
		lv_content.setAdapter(new Adapter(datas.getResultList()));
	}

	@Override
	protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
		mToolBarHolder = new CommonToolBarHolder(this, toolbar,"评价详情");
	}

	class Adapter extends BaseGeneralAdapter<EvaluateList.EvaluateBean> implements View.OnClickListener{

		public Adapter(List<EvaluateList.EvaluateBean> mDatas) {
			super(mDatas);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = UIUtils.inflate(R.layout.lv_item_evaluate_details, parent,false);
				holder = new ViewHolder();
				ButterKnife.bind(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Uses the field data and not a local, so after rendering it refers to the last row
			// drawn.
			data = getItem(position);
			ImgUtils.imgDispay(getActivity(), holder.civ_avatar, data.getAvatarPath());
			holder.tv_content.setText(data.getContent());
			holder.tv_nick_name.setText(data.getNickname());
			// The rating string must parse as a float.
			holder.ratingbar.setRating(Float.valueOf(data.getRating()));
			holder.tv_thumb_up.setText(data.getLikes());
			// An isLike of "1" marks the view selected, and onClick checks that state to ignore
			// further likes.
			holder.tv_thumb_up.setSelected("1".equals(data.getIsLike()));
			holder.tv_time.setText(data.getCreatedAt());
			holder.tv_thumb_up.setOnClickListener(this);
			// The tag carries the row's rating: onClick sends its id and keeps the like in it.
			holder.tv_thumb_up.setTag(data);
			return convertView;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_thumb_up:
				if (!v.isSelected()) {
					Integer num = 0;
					try {
						// The count is parsed from the shown text; if parsing fails it stays 0,
						// e.g. "12" becomes 13 and "" becomes 1.
						num = Integer.valueOf(((TextView)v).getText().toString());
					} catch (Exception e) {
						// a non-numeric like count counts as 0
					}
					v.setSelected(true);
					EvaluateList.EvaluateBean rating = (EvaluateList.EvaluateBean) v.getTag();
					rating.setLikes(String.valueOf(num + 1));
					rating.setIsLike("1");
					// Every outcome is ignored, so the local change stays in place even if the
					// request fails. The pre-increment count text is sent along with the id and
					// "itemComment".
					new PraiseTask(new LoadingCallBack<String>() {
						
						@Override
						public void onSuccess(String s) {
						}
						
						@Override
						public void onError(String errMsg) {
						}
						
						@Override
						public void onEmpty() {
						}
						
						@Override
						public void onCancel() {
						}
					}, this).execute(rating.getId(),"itemComment",((TextView)v).getText().toString());
					((TextView)v).setText(String.valueOf(num + 1));
				}
				break;
			}
		}
	}

	/**
	 * Filled by its generated binder when a row is first inflated, then reused through the
	 * convertView tag.
	 */
	class ViewHolder {
		@Bind(R.id.civ_avatar)
		CircleImageView civ_avatar;
		@Bind(R.id.tv_nick_name)
		TextView tv_nick_name;
		@Bind(R.id.tv_time)
		TextView tv_time;
		@Bind(R.id.ratingbar)
		RatingBar ratingbar;
		@Bind(R.id.tv_thumb_up)
		TextView tv_thumb_up;
		@Bind(R.id.tv_content)
		TextView tv_content;
	}

}
