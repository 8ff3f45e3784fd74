/*
 * Inbox screen listing the client's messages in a paged recycler. It has a toolbar search box and
 * two collapsible panels of radio buttons, one for sort and one for filter, built from enum
 * values. User actions go to MessageInboxPresenter. The presenter calls back through
 * IMessageInboxView to swap the adapter, toggle progress and paging indicators, ask for delete
 * confirmation and report results. The submitted search text is kept in searchQuery so that later
 * sort or filter choices reuse it. Opening a panel moves the list's top edge below that panel with
 * a ConstraintSet, and closing or choosing an option moves it back below the divider line. A
 * successful delete restarts the activity to show a freshly loaded list.
 */
package ir.renvatro.zibasho.activities.message_inbox;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.enums.GetClientMessagesFilterType;
import ir.renvatro.zibasho.enums.GetClientMessagesSortType;
import ir.renvatro.zibasho.view.CustomAlertDialog;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class MessageInboxActivity extends ToolbarActivityBase<MessageInboxPresenter> implements IMessageInboxView, CustomAlertDialog.ListenToDialogButtonClick {
    @BindView(R.id.messagePaginationRecyclerView)
    MyRecyclerView messagePaginationRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.sortMessageConstraintLayout)
    ConstraintLayout sortMessageConstraintLayout;
    @BindView(R.id.sortMessageRadioGroup)
    RadioGroup sortMessageRadioGroup;
    @BindView(R.id.filterMessageConstraintLayout)
    ConstraintLayout filterMessageConstraintLayout;
    @BindView(R.id.filterMessageRadioGroup)
    RadioGroup filterMessageRadioGroup;
    @BindView(R.id.messageActivityRootConstraintLayout)
    ConstraintLayout messageActivityRootConstraintLayout;
    @BindView(R.id.distanceLineView)
    View distanceLineView;
    /**
     * Null until onCreateOptionsMenu inflates the menu, which happens after onCreate.
     * setupSearchQueryListener therefore checks it for null.
     */
    private SearchView searchView;
    /**
     * Starts empty, so the first load in onCreate fetches every message. It changes only when a
     * query is submitted, not while typing.
     */
    private String searchQuery = "";
    /**
     * Both lists stay null until their panel is first opened. A non-null value also means the
     * radio buttons were already added to the group.
     */
    private List<GetClientMessagesSortType> sortTypes;
    private List<GetClientMessagesFilterType> filterTypes;


    /**
     * Clones the root layout's current constraints, changes only the recycler's top edge to the
     * bottom of the given view with zero margin, and applies the set back. All other constraints
     * are left as they were.
     */
    private void anchorListBelow(View view) {
        ConstraintSet set = new ConstraintSet();
        set.clone(messageActivityRootConstraintLayout);
        set.connect(messagePaginationRecyclerView.getId(), ConstraintSet.TOP, view.getId(), ConstraintSet.BOTTOM, 0);
        set.applyTo(messageActivityRootConstraintLayout);
    }

    private void showDeleteDialog() {
        // The activity is passed both as the context and as its ListenToDialogButtonClick
        // implementation, which supplies onDialogAccept and onDialogCancel.
        CustomAlertDialog dialog = new CustomAlertDialog(this, this, getResources().getString(R.string.sureDeleteMessage));
        dialog.show();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MessageInboxActivity.class);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        messagePaginationRecyclerView.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        messagePaginationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messagePaginationRecyclerView.setHasFixedSize(true);
    }

    /**
     * checkedId is the checked button's id, which equals the filter type's value because
     * setupFilterOptions assigns it as the id.
     */
    private void onFilterOptionSelected(RadioGroup radioGroup, int checkedId) {
        // findViewById can resolve the button from the group's reported id only because the
        // generated buttons' ids are the enum values.
        RadioButton rb = findViewById(checkedId);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked. The toast branch also avoids
        // dereferencing rb, which would be null in that case.
        if (checkedRadioButtonId == -1) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectOneOption), Toast.LENGTH_LONG).show();
        } else {
            // Passes the current search text along. In the presenter, choosing a filter resets the
            // sort to Normal, so sort and filter are never combined.
            presenter.filterBy(rb.getId(), searchQuery);
            filterMessageConstraintLayout.setVisibility(View.GONE);
            // The filter panel has just been hidden, so the list goes back under the divider line.
            anchorListBelow(distanceLineView);
        }
    }

    private void onSortOptionSelected(RadioGroup radioGroup, int checkedId) {
        // Mirrors onFilterOptionSelected. The button id is a GetClientMessagesSortType value, and
        // sortBy in turn resets the filter to All.
        RadioButton rb = findViewById(checkedId);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == -1) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectOneOption), Toast.LENGTH_LONG).show();
        } else {
            presenter.sortBy(rb.getId(), searchQuery);
            sortMessageConstraintLayout.setVisibility(View.GONE);
            anchorListBelow(distanceLineView);
        }
    }

    @OnClick(R.id.filterMessageTextView)
    public void filterMessageTextView() {

        // Order: set the panel's visibility first, then make sure its buttons exist and the
        // listener is set, then move the list's top edge to the panel's bottom.
        toggleFilterPanel();
        setupFilterOptions();
        anchorListBelow(filterMessageConstraintLayout);
    }

    private void toggleFilterPanel() {
        // Only one panel is shown at a time, so opening the filter panel hides the sort panel
        // first.
        if (sortMessageConstraintLayout.getVisibility() == View.VISIBLE) {
            sortMessageConstraintLayout.setVisibility(View.GONE);
        }
        if (filterMessageConstraintLayout.getVisibility() == View.GONE) {
            filterMessageConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            filterMessageConstraintLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sortMessageTextView)
    public void sortMessageTextView() {
        toggleSortPanel();
        setupSortOptions();
        anchorListBelow(sortMessageConstraintLayout);
    }

    private void toggleSortPanel() {
        // Unlike toggleFilterPanel, this path also re-anchors the list below the divider whenever
        // it hides a panel.
        if (filterMessageConstraintLayout.getVisibility() == View.VISIBLE) {
            filterMessageConstraintLayout.setVisibility(View.GONE);
            anchorListBelow(distanceLineView);
        }
        if (sortMessageConstraintLayout.getVisibility() == View.GONE) {
            sortMessageConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            sortMessageConstraintLayout.setVisibility(View.GONE);
            anchorListBelow(distanceLineView);
        }
    }

    private void setupFilterOptions() {
        if (filterTypes == null) {
            // Buttons are built only on the first open. Later opens reuse the same buttons and
            // keep their checked state.
            filterTypes = Arrays.asList(GetClientMessagesFilterType.values());
            RadioButton[] rb = new RadioButton[filterTypes.size()];
            for (int i = 0; i < filterTypes.size(); i++) {
                rb[i] = new RadioButton(this);
                rb[i].setText(getResources().getString(filterTypes.get(i).getTitleResId()));
                // Setting the id to the enum value is what lets onFilterOptionSelected hand that
                // value straight to presenter.filterBy.
                rb[i].setId(filterTypes.get(i).getValue());
                filterMessageRadioGroup.addView(rb[i]);
                rb[i].setTextColor(getResources().getColor(R.color.white));
                rb[i].setPadding(0, 0, 5, 5);
            }
        }
        // Reassigned on every open. RadioGroup reports only changes, so choosing the button that
        // is already checked triggers no new filter request.
        filterMessageRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onFilterOptionSelected(radioGroup, checkedId));
    }

    private void setupSortOptions() {
        if (sortTypes == null) {
            sortTypes = Arrays.asList(GetClientMessagesSortType.values());

            RadioButton[] rb = new RadioButton[sortTypes.size()];
            for (int i = 0; i < sortTypes.size(); i++) {
                rb[i] = new RadioButton(this);
                rb[i].setText(getResources().getString(sortTypes.get(i).getTitleResId()));
                // Each sort button's id is its GetClientMessagesSortType value, which
                // onSortOptionSelected passes to presenter.sortBy.
                rb[i].setId(sortTypes.get(i).getValue());
                sortMessageRadioGroup.addView(rb[i]);
                rb[i].setTextColor(getResources().getColor(R.color.white));
                rb[i].setPadding(0, 0, 5, 5);
            }
        }
        sortMessageRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onSortOptionSelected(radioGroup, checkedId));
    }

    @Override
    public void onDialogAccept() {
        // Deletes the id the presenter stored in requestDelete before it asked for this
        // confirmation.
        presenter.confirmDelete();
    }

    @Override
    public void onDialogCancel() {
        // Removes the blur overlay that showDeleteConfirmation put on the root layout.
        Blurry.delete(messageActivityRootConstraintLayout);
    }

    @Override
    public void showNoResultsForSearch() {
        Toast.makeText(this, R.string.notResultForSearch, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingIndicator(boolean isRecyclerLoading) {
        messagePaginationRecyclerView.setLoading(isRecyclerLoading);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only submitting a query triggers a search; typing changes are ignored. Returning false
     * leaves SearchView's default submit handling in place.
     */
    public void setupSearchQueryListener() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Stored before searching so that later sort or filter choices reuse the
                    // submitted text.
                    searchQuery = query;
                    presenter.search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener listener) {
        // Adapts the recycler's end-of-scroll callback to the presenter's listener. The presenter
        // replaces that listener on every page load, with the query captured.
        messagePaginationRecyclerView.setEndScrollListener(listener::onLoadNextPage);
    }

    public void setupSearchView() {

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Uses the searchable configuration registered for this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.search));
        // Integer.MAX_VALUE lifts SearchView's width cap so the field can stretch across the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setLayoutParams(new ActionBar.LayoutParams(Gravity.LEFT));
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        // The cast needs the close button's parent to give it LinearLayout params; otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)  closeIcon.getLayoutParams();
        params.gravity=Gravity.LEFT;
        closeIcon.setLayoutParams(params);
        // search_src_text is the inner text field of the appcompat SearchView. Its colors and size
        // are set directly because the query hint and text would otherwise keep the default
        // styling.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchEditText.setTextSize(14);
        // Attached only here, after searchView has been assigned in onCreateOptionsMenu.
        setupSearchQueryListener();

    }

    @Override
    public void onBackPressed() {
        // Simply closes the inbox. The detail screen's back handler, by contrast, opens a new
        // inbox.
        finish();
    }

    @Override
    public void showDeleteConfirmation() {
        // Blurs the root layout in the background with radius 25, sampling 2 and a 500 ms fade
        // before the dialog appears. onDialogCancel removes the blur.
        Blurry.with(this).radius(25).sampling(2).async().animate(500).onto(messageActivityRootConstraintLayout);
        showDeleteDialog();
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(this, R.string.deleteMessageSuccessfully, Toast.LENGTH_SHORT).show();
        // The adapter is not updated locally after a delete. Restarting the activity makes
        // onCreate reload the list from the server.
        startActivity(MessageInboxActivity.createIntent(MessageInboxActivity.this));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_inbox);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        setupRecyclerView();
        // Views must already be bound, since the presenter's search immediately sets the adapter
        // and shows the progress bar.
        presenter = new MessageInboxPresenter(this, this);
        // searchQuery is still empty here, so the first page covers all messages with the default
        // filter and sort.
        presenter.search(searchQuery);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The search view exists only once the menu is inflated, and setupSearchView dereferences
        // it without a null check.
        this.searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        setupSearchView();
        return true;
    }
}
