/*
 * Shows a course's video catalogue in a ListView with the playing entry highlighted, and passes
 * clicks on other entries up to the host activity. newInstance hands in the shared entry list and
 * the starting index, onAttach keeps the host as FragmentListener if it implements it, and
 * onCreateView builds the list. setCurrentIndex moves the highlight, both on a click and when the
 * host calls it.
 */
package org.braviren.xuepu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.VideoListAdapter;
import org.braviren.xuepu.model.CatalogInfosBean;

/**
 * 功能：视频课程目录，点击一节通知所在页面播放
 */
public class VideoListFragment extends TBaseV4Fragment {
    private ListView videoListView;
    private List<CatalogInfosBean> catalogInfoList;
    /**
     * Index of the entry playing, which the adapter highlights.
     */
    private int currentIndex;
    private FragmentListener fragmentListener;

    /**
     * The page holding this fragment implements it to play the chosen catalog entry.
     */
    public interface FragmentListener {
        void playVideo(int currentPlayIndex);
    }

    /**
     * The list is kept by reference, so the page and the fragment share the same entries.
     */
    public static VideoListFragment newInstance(List<CatalogInfosBean> catalogInfoList, int currentIndex) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.catalogInfoList = catalogInfoList;
        fragment.currentIndex = currentIndex;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentListener) {
            // A host that does not implement the interface still shows the list, but a click only
            // moves the highlight.
            fragmentListener = (FragmentListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_videolist, null);
        videoListView = view.findViewById(R.id.fragment_video_list_lv);
        if (catalogInfoList == null) {
            // An empty list keeps the adapter from getting null when the fragment is made without
            // newInstance.
            catalogInfoList = new ArrayList<>();
        }
        videoListView.setAdapter(new VideoListAdapter(getActivity(), catalogInfoList, currentIndex));
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the entry already playing does nothing.
                if (position != currentIndex) {
                    // The highlight moves before the host is told, so the list already shows the
                    // new entry when playback starts.
                    setCurrentIndex(position);
                    if (fragmentListener != null) {
                        fragmentListener.playVideo(position);
                    }
                }
            }
        });
        return view;
    }

    /**
     * VideoListAdapter fixes its highlighted row, so a new adapter marks the new entry.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        // Before onCreateView there is no list; the index is stored and used when the view is
        // built.
        if (videoListView != null) {
            videoListView.setAdapter(new VideoListAdapter(getActivity(), catalogInfoList, currentIndex));
        }
    }
}
