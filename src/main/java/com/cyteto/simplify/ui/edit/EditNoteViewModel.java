/*
 * A ViewModel that saves and deletes notes through a NoteRepository, using the Kotlin suspend
 * calling convention: each method takes a Continuation and returns COROUTINE_SUSPENDED or Unit.
 */
package com.cyteto.simplify.ui.edit;

import android.content.ContentValues;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import data.NoteRepository;
import data.RefreshNotesBlock;

public final class EditNoteViewModel extends ViewModel {

    public final NoteRepository repository;

    public EditNoteViewModel(NoteRepository repository) {
        this.repository = repository;
    }

    public final Object saveNote(String title, String content, Continuation<? super Unit> continuation) {
        // The keys ctitle and cnote are the columns of the note table that the insert below fills.
        ContentValues values = new ContentValues();
        values.put("ctitle", title);
        values.put("cnote", content);
        // The insert runs on the caller's thread; only the refresh is switched to the main
        // dispatcher.
        repository.database.insert("note", null, values);
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new RefreshNotesBlock(repository, null), continuation);
        // If the refresh suspends, the marker is passed up; otherwise Unit signals completion.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object deleteNote(long id, Continuation<? super Unit> continuation) {
        // The repository does all the deletion work, and the result follows the same
        // suspend-or-Unit rule as saveNote.
        Object result = this.repository.deleteNote(id, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
