/*
 * Holds the context and the CompositeDisposable that all presenters share. Subclasses add each
 * subscription to disposables, and the screen calls onAttach after binding and disposeOnDestroy
 * when it is destroyed.
 */
package ir.renvatro.zibasho.common;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every presenter: the context it works in and the subscriptions it has started.
 */
public abstract class PresenterBase {
    protected Context context;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called by the screen once its views are bound.
     */
    public void onAttach() {
    }

    /**
     * Disposes the running subscriptions; the presenter can still start new ones afterwards, as
     * a screen that stops and starts again does.
     */
    public void disposeOnDestroy() {
        // CompositeDisposable.clear disposes and removes the members. dispose would instead make
        // later adds dispose at once.
        disposables.clear();
    }
}
