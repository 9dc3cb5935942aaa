/*
 * A ViewModel that only holds the NoteRepository passed to its constructor and exposes it as a
 * public field.
 */
package com.cyteto.simplify.ui.dashboard;

import androidx.lifecycle.ViewModel;

import data.NoteRepository;

public final class MainActivityViewModel extends ViewModel {

    public final NoteRepository repository;

    public MainActivityViewModel(NoteRepository repository) {
        this.repository = repository;
    }
}
