/*
 * Adds no members; all behavior comes from the Hilt_RevelateNoteApplication superclass.
 */
package com.cyteto.simplify.di;

import app.Hilt_RevelateNoteApplication;

public final class RevelateNoteApplication extends Hilt_RevelateNoteApplication {
}
