/*
 * Shows the wallet transaction list with the account balance, plus filter and sort panels that
 * open above the list. Each panel's radio buttons are built from the filter or sort enum values,
 * and each button's ID is set to its enum value, so the checked ID goes straight to the presenter.
 * The presenter drives the screen through IFinancialTransactionsView, supplying the adapter, the
 * balance text, the loading state and a handler for reaching the end of the list. Opening or
 * closing a panel moves the top of the list below that panel or below a divider line.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.enums.GetClientWalletTransactionsFilterType;
import ir.renvatro.zibasho.enums.GetClientWalletTransactionsSortType;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

import java.util.Arrays;
import java.util.List;

public class FinancialTransactionsFragment extends Fragment implements IFinancialTransactionsView {

    private Unbinder unbinder;
    private FinancialTransactionsPresenter presenter;
    /**
     * Each list is null until its panel is first opened in the current view, and is set once that
     * panel's buttons exist.
     */
    private List<GetClientWalletTransactionsFilterType> filterTypes;
    private List<GetClientWalletTransactionsSortType> sortTypes;

    @BindView(R.id.financialListPaginationRecyclerView) MyRecyclerView financialListPaginationRecyclerView;
    @BindView(R.id.filterFinancialRadioGroup) RadioGroup filterFinancialRadioGroup;
    @BindView(R.id.sortFinancialRadioGroup) RadioGroup sortFinancialRadioGroup;
    @BindView(R.id.providerAccountBalanceTextView) TextView providerAccountBalanceTextView;
    @BindView(R.id.filterFinancialConstraintLayout) ConstraintLayout filterFinancialConstraintLayout;
    @BindView(R.id.sortFinancialConstraintLayout) ConstraintLayout sortFinancialConstraintLayout;
    @BindView(R.id.fiancialFragmentRootConstraintLayout) ConstraintLayout fiancialFragmentRootConstraintLayout;
    @BindView(R.id.distanceLineView) View distanceLineView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Must be set before the view is created; onCreateView passes it to the presenter once.
     */
    public double balance;

    /**
     * Kept so the radio listeners can find the checked button by ID.
     */
    private View rootView;

    private void constrainListBelow(View v) {

        // attach the top of the list to the bottom of the given view
        ConstraintSet financialFragmentConstraintSet = new ConstraintSet();
        // clone copies the layout's current constraints, so applying the set changes only the
        // list's top edge.
        financialFragmentConstraintSet.clone(fiancialFragmentRootConstraintLayout);
        financialFragmentConstraintSet.connect(financialListPaginationRecyclerView.getId(), ConstraintSet.TOP, v.getId(), ConstraintSet.BOTTOM, 0);

        financialFragmentConstraintSet.applyTo(fiancialFragmentRootConstraintLayout);
    }

    private void setupRecyclerView() {
        // Set the layout for RecyclerView
        financialListPaginationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size.
        financialListPaginationRecyclerView.setHasFixedSize(true);
    }

    /**
     * Runs on every change of the filter group's checked button, including a cleared selection.
     */
    private void onFilterSelected(RadioGroup group, int checkedId) {
        RadioButton selectedRadioButton = rootView.findViewById(checkedId);
        // NO_ID means the selection was cleared, and findViewById then returns null. That is why the
        // button is only used in the else branch.
        if (group.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(getContext(), getResources().getString(R.string.selectOneOption), Toast.LENGTH_LONG).show();
        } else {
            // filter the list by the selected type
            presenter.filterByType(selectedRadioButton.getId());
            // After a choice the panel closes and the list moves back up under the divider line.
            filterFinancialConstraintLayout.setVisibility(View.GONE);
            constrainListBelow(distanceLineView);
        }
    }

    private void onSortSelected(RadioGroup group, int checkedId) {

        RadioButton selectedRadioButton = rootView.findViewById(checkedId);
        if (group.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(getContext(), getResources().getString(R.string.selectOneOption), Toast.LENGTH_LONG).show();
        } else {
            // sort the list by the selected type
            presenter.sortByType(selectedRadioButton.getId());
            sortFinancialConstraintLayout.setVisibility(View.GONE);
            constrainListBelow(distanceLineView);
        }
    }

    /**
     * Opening the filter panel first closes the sort panel, so only one panel shows at a time.
     */
    private void toggleFilterPanel() {

        // hide the sort panel if it's visible
        if(sortFinancialConstraintLayout.getVisibility() == View.VISIBLE) {
            sortFinancialConstraintLayout.setVisibility(View.GONE);
        }

        // Only GONE opens the panel; VISIBLE or INVISIBLE both lead to GONE.
        if (filterFinancialConstraintLayout.getVisibility() == View.GONE)
            filterFinancialConstraintLayout.setVisibility(View.VISIBLE);
        else filterFinancialConstraintLayout.setVisibility(View.GONE);
    }

    private void toggleSortPanel() {

        // hide the filter panel if it's visible
        if(filterFinancialConstraintLayout.getVisibility() == View.VISIBLE) {
            filterFinancialConstraintLayout.setVisibility(View.GONE);
            // The list moves under the divider when the filter panel closes here;
            // sortFinancialTextView then anchors it below the sort panel.
            constrainListBelow(distanceLineView);
        }

        if (sortFinancialConstraintLayout.getVisibility() == View.GONE)
            sortFinancialConstraintLayout.setVisibility(View.VISIBLE);
        else{
            sortFinancialConstraintLayout.setVisibility(View.GONE);
            constrainListBelow(distanceLineView);
        }
    }

    private void setupFilterOptions() {

        // Buttons are created only once per view. Later calls only set the listener again.
        if(filterTypes == null) {
            // get registered types for filtering
            filterTypes = Arrays.asList(GetClientWalletTransactionsFilterType.values());

            // One button per enum constant, added in enum order; for example, three filter types
            // give three buttons whose IDs are those types' values.
            RadioButton[] rb = new RadioButton[filterTypes.size()];

            for (int i = 0; i < filterTypes.size(); i++) {
                rb[i] = new RadioButton(getContext());
                rb[i].setText(getResources().getString(filterTypes.get(i).getTitleResId()));
                // The enum value becomes the view ID, so onFilterSelected can pass the checked ID
                // as the filter value.
                rb[i].setId(filterTypes.get(i).getValue());
                filterFinancialRadioGroup.addView(rb[i]);

                rb[i].setTextColor(getResources().getColor(R.color.white));
                // Padding is in pixels: 5 on the right and 5 at the bottom.
                rb[i].setPadding(0, 0, 5, 5);
            }
        }

        // The listener is set on every open, but each call replaces the previous one, so a change
        // still fires once.
        filterFinancialRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onFilterSelected(radioGroup, checkedId));
    }

    private void setupSortOptions() {

        // Same build-once rule as the filter panel.
        if(sortTypes == null) {
            // get registered types for sorting
            sortTypes = Arrays.asList(GetClientWalletTransactionsSortType.values());

            RadioButton[] rb = new RadioButton[sortTypes.size()];
            for (int i = 0; i < sortTypes.size(); i++) {
                rb[i] = new RadioButton(getContext());
                rb[i].setText(getResources().getString(sortTypes.get(i).getTitleResId()));
                // Sort enum values also serve as view IDs, as in the filter panel.
                rb[i].setId(sortTypes.get(i).getValue());
                sortFinancialRadioGroup.addView(rb[i]);

                rb[i].setTextColor(getResources().getColor(R.color.white));
                rb[i].setPadding(0, 0, 5, 5);
            }
        }

        sortFinancialRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onSortSelected(radioGroup, checkedId));
    }

    @Override
    public void showBalanceText(String balanceText) {
        providerAccountBalanceTextView.setText(balanceText);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // setProgressVisible and setLoadingIndicator both forward to the list's setLoading, so
        // either call controls the same state.
        financialListPaginationRecyclerView.setLoading(visible);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.filterFinancialTextView)
    void filterFinancialTextView() {
        // The panel is toggled first, then its buttons are built or their listener is set again.
        // Last, the list is anchored below the filter panel, whether the panel just opened or
        // closed.
        toggleFilterPanel();
        setupFilterOptions();
        constrainListBelow(filterFinancialConstraintLayout);
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // Each time the list reports its end, the listener given here is asked to load the next
        // page.
        financialListPaginationRecyclerView.setEndScrollListener(() -> loadNextPageListener.onLoadNextPage());
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        financialListPaginationRecyclerView.setLoading(active);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_financial_transactions, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // A new view has empty radio groups, so the panels' buttons are built again.
        filterTypes = null;
        sortTypes = null;

        setupRecyclerView();

        // The presenter is created after binding and list setup, since it gets this fragment as
        // its view and those view methods use the bound widgets.
        presenter = new FinancialTransactionsPresenter(getContext(), this);
        presenter.resetFilters();
        // Filters are reset first, then the balance from the field is shown.
        presenter.showAccountBalance(balance);

        return  rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if onCreateView never reached its creation; otherwise it disposes
        // before unbind clears the bound views.
        if (presenter != null) {
            presenter.disposeOnDestroy();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.sortFinancialTextView)
    void sortFinancialTextView() {
        // Same steps as the filter text: toggle, build or set the listener again, then anchor the
        // list below the sort panel.
        toggleSortPanel();
        setupSortOptions();
        constrainListBelow(sortFinancialConstraintLayout);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // The presenter supplies the adapter; onCreateView has already set the list's layout
        // manager.
        financialListPaginationRecyclerView.setAdapter(adapter);
    }
}
