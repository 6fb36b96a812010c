/*
 * Shows one page of a user's coupons as a list. A caller builds the page with newInstance, which
 * stores the coupon list as parcelable arguments. onCreate reads that list back, and the lazily
 * created view binds the ListView and attaches an adapter that renders each coupon through a
 * recycled row holder. When no list was passed, no adapter is set, and the empty view takes the
 * list's place.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseLazyFragment;
import com.mivolio.lbz.common.base.BaseNormalAdapter;
import com.mivolio.lbz.domain.CouponEntity;
import com.mivolio.lbz.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponPagerFragment extends BaseLazyFragment {

    private static final String DATA_KEY = "data";
    @Bind(R.id.lv_content)
    ListView lv_content;
    private ArrayList<CouponEntity.UserCouponMapListBean> lists;

    public static CouponPagerFragment newInstance(ArrayList<CouponEntity.UserCouponMapListBean> data) {
        CouponPagerFragment fragment = new CouponPagerFragment();
        Bundle bundle = new Bundle();
        // Keeping the list in the arguments Bundle rather than only in a field lets the framework
        // restore it when the fragment is recreated.
        bundle.putParcelableArrayList(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lists = getArguments().getParcelableArrayList(DATA_KEY);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_coupon_pager);
        ButterKnife.bind(this, getContentView());
        // ListView shows this view while it has no adapter or an empty one, which covers both a
        // null lists and a coupon list with zero entries.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        if(lists != null) {
            lv_content.setAdapter(new Adapter(lists));
        }
    }

    class Adapter extends BaseNormalAdapter<CouponEntity.UserCouponMapListBean> {

        public Adapter(List<CouponEntity.UserCouponMapListBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only new rows are inflated and bound. Recycled rows reuse the holder stored under
            // R.id.id_holder, so a row must get its tag here before any later call can read it
            // back.
            if (convertView == null){
                convertView = UIUtils.inflate(R.layout.lv_item_coupon,parent,false);
                holder = new ViewHolder();
                ButterKnife.bind(holder,convertView);
                convertView.setTag(R.id.id_holder,holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.id_holder);
            }
            data = getItem(position);
            // A row is enabled only when the status is exactly "0". Any other value, including
            // null, disables it, and calling equals on the constant keeps a null status from
            // throwing.
            UIUtils.setViewEnabled(convertView, "0".equals(data.getStatus()));
            holder.tv_type.setText(data.getCouponCategoryId());
            holder.tv_useful_life.setText("有效期至 " + data.getValidityTime());
            holder.tv_face_value.setText(data.getFaceValue());
            holder.tv_use_scope.setText(data.getOver());
            return convertView;
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_useful_life)
        TextView tv_useful_life;
        @Bind(R.id.tv_use_scope)
        TextView tv_use_scope;
        @Bind(R.id.tv_face_value)
        TextView tv_face_value;
        @Bind(R.id.tv_coupon_unit)
        TextView tv_coupon_unit;
    }
}
