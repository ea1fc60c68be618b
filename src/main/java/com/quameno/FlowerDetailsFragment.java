/*
 * Shows a fixed list of flower image URLs in a ViewPager with the flip page transformer, and
 * reworks HomeActivity's header. The search icon becomes a filter button that opens
 * SortFilterActivity, and the right nav becomes a share button that opens ShareActivity. Views are
 * bound with ButterKnife in onCreateView and unbound in onDestroyView. The host is cast to
 * HomeActivity in several places, so attaching the fragment to any other activity throws a
 * ClassCastException.
 */
package com.quameno;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.share.ShareActivity;
import com.quameno.activity.sortfilter.SortFilterActivity;

import java.util.ArrayList;

public class FlowerDetailsFragment extends Fragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    Unbinder unbinder;
    ViewPagerAdapter viewPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);

        ((HomeActivity) getActivity()).setSearchIcon(R.drawable.filter);
        ((HomeActivity) getActivity()).setRightNav(R.drawable.share);

        ((HomeActivity) getActivity()).setSearchOnClick(v -> {
            // Runs each time the header's search icon is tapped. It opens the filter screen with
            // the same slide animation used for sharing.
            Intent intent = new Intent(getActivity(), SortFilterActivity.class);
            ((HomeActivity) getActivity()).startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        });

        // The pager content is hard-coded: two image URLs alternate, giving five pages in all.
        ArrayList<String> arrayList = new ArrayList<>();

        arrayList.add("http://www.qronfla.com/wp-content/uploads/2014/03/PT-163-6349876213839455671.png");
        arrayList.add("https://img.teleflora.com/images/o_0/l_flowers:T18E100A,pg_6/w_272,h_340,cs_no_cmyk,c_pad/f_png,q_auto:eco,e_sharpen:200/flowers/T18E100A/Teleflora'sArtOfSpringBouquet");
        arrayList.add("http://www.qronfla.com/wp-content/uploads/2014/03/PT-163-6349876213839455671.png");
        arrayList.add("https://img.teleflora.com/images/o_0/l_flowers:T18E100A,pg_6/w_272,h_340,cs_no_cmyk,c_pad/f_png,q_auto:eco,e_sharpen:200/flowers/T18E100A/Teleflora'sArtOfSpringBouquet");
        arrayList.add("http://www.qronfla.com/wp-content/uploads/2014/03/PT-163-6349876213839455671.png");

        // false keeps the normal child drawing order. The transformer hides all but the page
        // nearest the front, so only one image faces the user at a time.
        viewpager.setPageTransformer(false, new FlipPageViewTransformer());

        // The adapter holds this same list, so changing arrayList later would change the pages
        // without a notifyDataSetChanged call.
        viewPagerAdapter = new ViewPagerAdapter(getActivity(), arrayList);
        viewpager.setAdapter(viewPagerAdapter);

        return view;
    }

    @Override
    public void onStart() {
        // The share handler is set in onStart, not onCreateView, so it is set again each time the
        // fragment starts and replaces whatever handler the host's right nav held.
        super.onStart();

        ((HomeActivity) getActivity()).setHeaderrightNavOnClick(v -> {
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound viewpager reference. The fragment instance can outlive its view, and
        // onCreateView binds again when the view is rebuilt.
        unbinder.unbind();
    }
}
