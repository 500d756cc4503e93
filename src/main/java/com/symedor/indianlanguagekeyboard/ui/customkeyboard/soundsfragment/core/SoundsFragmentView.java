/*
 * Inflates the fragment_sounds layout, binds its ChipCloud with ButterKnife, and turns chip taps
 * into Integer events. setChipLabels configures the ChipCloud in single-select mode, taking
 * colours, font and spacing from resources. Its listener pushes each selected index to
 * selectedSubject and each deselected index to deselectedSubject. Only selectedSubject is exposed,
 * as a read-only Observable, which SoundPlayer subscribes to.
 */
package com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.core;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.adroitandroid.chipcloud.FlowLayout;
import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.ui.customkeyboard.soundsfragment.SoundsFragment;
import com.symedor.indianlanguagekeyboard.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SoundsFragmentView {

    /**
     * Package-private because the binding class and SoundPlayer assign or read it directly.
     */
    @BindView(R.id.tagContainer)
    ChipCloud tagContainer;

    /**
     * A PublishSubject replays nothing, so subscribers only get indices emitted after they
     * subscribe.
     */
    private final PublishSubject<Integer> selectedSubject = PublishSubject.create();

    private final PublishSubject<Integer> deselectedSubject = PublishSubject.create();

    private SoundsFragment fragment;

    private View rootView;


    public SoundsFragmentView(SoundsFragment fragment) {
        this.fragment = fragment;
        // Uses the fragment's context, so the fragment must already have one when this view is
        // constructed.
        rootView = AppUtils.inflateMatchParent(this.fragment.getContext(), R.layout.fragment_sounds);
        ButterKnife.bind(this, rootView);
        setup();
    }

    private void setup() {

    }

    public View getRootView() {
        return rootView;
    }

    public void setChipLabels(String[] chipLabels) {


        // SINGLE mode keeps at most one chip selected. Selecting takes 500 ms and deselecting 250
        // ms. The listener forwards each chip index to the matching subject.
        new ChipCloud.Configure().chipCloud(tagContainer).selectedColor(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent)).selectedFontColor(ContextCompat.getColor(fragment.getContext(), R.color.white)).deselectedColor(ContextCompat.getColor(fragment.getContext(), R.color.chipDeselectedBgColor)).deselectedFontColor(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent)).selectTransitionMS(500).deselectTransitionMS(250).labels(chipLabels).mode(ChipCloud.Mode.SINGLE).allCaps(false).gravity(FlowLayout.Gravity.LEFT).textSize(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.mediumSize)).verticalSpacing(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.smallPadding)).minHorizontalSpacing(fragment.getContext().getResources().getDimensionPixelSize(R.dimen.smallPadding)).typeface(ResourcesCompat.getFont(fragment.getContext(), R.font.medium)).chipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                selectedSubject.onNext(i);
            }

            @Override
            public void chipDeselected(int i) {
                deselectedSubject.onNext(i);
            }
        }).build();

        // Falls back to a lookup by id if the field was left null.
        if (tagContainer == null) {
            tagContainer = rootView.findViewById(R.id.tagContainer);
        }

        // An empty label array leaves no chip selected; otherwise chip 0 starts out selected.
        if (chipLabels.length > 0)
            tagContainer.setSelectedChip(0);
    }


    /**
     * Returned as an Observable so callers can subscribe but cannot emit.
     */
    Observable<Integer> getSelectedSubject() {
        return selectedSubject;
    }
}
