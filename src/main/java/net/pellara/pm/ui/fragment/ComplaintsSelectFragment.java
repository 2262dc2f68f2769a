/*
 * Shows a list of report reasons loaded by the injected presenter and passes the tapped reason
 * back to the host through a ResultListener. Loading starts in initViews. The presenter answers
 * through showTags, which builds the list and wires its click handler.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.callback.ResultListener;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.TagListContract;
import net.pellara.pm.presenter.ReportOptionsPresenter;
import net.pellara.pm.ui.adapter.ComplaintsListAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.widget.CommonTitleBar;

public class ComplaintsSelectFragment extends MvpBaseFragment<ReportOptionsPresenter>
        implements TagListContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_complaints_list)
    RecyclerView recyclerView;
    private ResultListener callback;
    private ComplaintsListAdapter listAdapter;

    public ComplaintsSelectFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_complaints;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectComplaintsSelectFragment(this);
    }

    @Override
    protected void initViews() {
        titleBar.setListener((v, action, extra) -> onToolbarAction(v, action, extra));
        // Triggers the request whose result comes back through showTags.
        presenter.loadReportOptions();
    }

    private void onToolbarAction(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the host activity. Other actions are ignored.
        if (action == 2) {
            getActivity().finish();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    public void showTags(final List<String> list) {
        listAdapter = new ComplaintsListAdapter(R.layout.item_complaints, list);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each showTags call replaces the adapter. The lambda captures this call's list, so the
        // position of a click is looked up in that list.
        listAdapter.setOnItemChildClickListener((adapter, v, i) ->
            this.onItemChildClick(list, adapter, v, i));
    }

    private void onItemChildClick(List<String> list, BaseQuickAdapter adapter, View v, int position) {
        // Passes the chosen reason string through onError. setCallback must have been called
        // first, or the click dereferences a null callback.
        callback.onError(list.get(position));
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }
}
