/*
 * Wires the annotated fields and click handlers of ArtificialSubmitActivity to the views of a
 * layout, and undoes that wiring on unbind. The constructor finds each required view by id and
 * casts it to the field's type. For seven of the views it also installs a debouncing listener that
 * forwards the click to the matching activity method. Those seven views are kept in fields so
 * unbind can later remove their listeners. unbind clears target first, so a second call throws.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class ArtificialSubmitActivity_ViewBinding implements Unbinder {
	private ArtificialSubmitActivity target;

	@UiThread
	public ArtificialSubmitActivity_ViewBinding(ArtificialSubmitActivity target) {
		// Binds against the window's decor view, so the content view must already be set or the
		// required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ArtificialSubmitActivity_ViewBinding(ArtificialSubmitActivity target, View source) {
		this.target = target;

		// The description string names the field and method, and it appears in the error raised
		// when a view is missing or of the wrong type.
		target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
		target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
		submitView = view;
		// The debouncing listener keeps rapid repeated taps from running the handler more than
		// once at a time.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submitClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tll_paroject_name, "field 'mTllParojectName' and method 'parojectNameClick'");
		target.mTllParojectName = Utils.castView(view, R.id.tll_paroject_name, "field 'mTllParojectName'", TableLinearLayout.class);
		parojectNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.parojectNameClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tll_provider, "field 'mTllProvider' and method 'providerClick'");
		target.mTllProvider = Utils.castView(view, R.id.tll_provider, "field 'mTllProvider'", TableLinearLayout.class);
		providerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.providerClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tll_usetype, "field 'mTllUsetype' and method 'useTypeClick'");
		target.mTllUsetype = Utils.castView(view, R.id.tll_usetype, "field 'mTllUsetype'", TableLinearLayout.class);
		useTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.useTypeClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tll_use_name, "field 'mTllUseName' and method 'useNameClick'");
		target.mTllUseName = Utils.castView(view, R.id.tll_use_name, "field 'mTllUseName'", TableLinearLayout.class);
		useNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.useNameClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tll_type_arrange, "field 'mTllTypeArrange' and method 'typeArrangeClick'");
		target.mTllTypeArrange = Utils.castView(view, R.id.tll_type_arrange, "field 'mTllTypeArrange'", TableLinearLayout.class);
		typeArrangeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.typeArrangeClick();
			}
		});
		// These four views have fields but no click handler, so a single find-and-cast call is
		// enough for each.
		target.mTllTypeArrangeWorker = Utils.findRequiredViewAsType(source, R.id.tll_type_arrange_worker, "field 'mTllTypeArrangeWorker'", TableLinearLayout.class);
		target.mTllCount = Utils.findRequiredViewAsType(source, R.id.tll_count, "field 'mTllCount'", TableLinearLayout.class);
		target.mTakePhotoView = Utils.findRequiredViewAsType(source, R.id.take_photo_view, "field 'mTakePhotoView'", TakePhotoView.class);
		target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tll_program_list, "field 'mTllProgramList' and method 'programListClick'");
		target.mTllProgramList = Utils.castView(view, R.id.tll_program_list, "field 'mTllProgramList'", TableLinearLayout.class);
		programListView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.programListClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ArtificialSubmitActivity target = this.target;
		// A cleared target means unbind has already run, so a repeated call fails here instead of
		// touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the activity drop its references to the views.
		target.mTitleView = null;
		target.mTvSubmit = null;
		target.mTllParojectName = null;
		target.mTllProvider = null;
		target.mTllUsetype = null;
		target.mTllUseName = null;
		target.mTllTypeArrange = null;
		target.mTllTypeArrangeWorker = null;
		target.mTllCount = null;
		target.mTakePhotoView = null;
		target.mTllRemark = null;
		target.mTllProgramList = null;

		// Removing the listeners stops the views from holding anonymous listeners that still point
		// at the activity.
		submitView.setOnClickListener(null);
		submitView = null;
		parojectNameView.setOnClickListener(null);
		parojectNameView = null;
		providerView.setOnClickListener(null);
		providerView = null;
		useTypeView.setOnClickListener(null);
		useTypeView = null;
		useNameView.setOnClickListener(null);
		useNameView = null;
		typeArrangeView.setOnClickListener(null);
		typeArrangeView = null;
		programListView.setOnClickListener(null);
		programListView = null;
	}

	/**
	 * These views are the ones that received listeners in the constructor, and they are kept only
	 * so that unbind can remove those listeners.
	 */
	private View submitView;
	private View parojectNameView;
	private View providerView;
	private View useTypeView;
	private View useNameView;
	private View typeArrangeView;
	private View programListView;
}
