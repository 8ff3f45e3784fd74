/*
 * Shows the terms layout beneath the shared toolbar, with a back arrow that returns to the
 * previous screen.
 */
package ir.renvatro.zibasho.activities.terms_and_conditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.common.ToolbarActivityBase;

/**
 * Shows the terms text from the resources under the toolbar. The screen loads nothing, so it has
 * no presenter of its own.
 */
public class TermsAndConditionsActivity extends ToolbarActivityBase<PresenterBase> {

    /**
     * Callers start the screen through this intent, which carries no extras because the screen
     * needs no input.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TermsAndConditionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        // Only the toolbar views are bound, through the base class binding.
        ButterKnife.bind(this);
        // HOME_BACK shows the arrow. This runs after bind because setupToolbar reads the bound
        // toolbar fields.
        setupToolbar(HOME_BACK);
    }
}
