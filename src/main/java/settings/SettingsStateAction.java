package settings;

import androidx.compose.runtime.MutableState;
import app.legal.LegalDocuments;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The About legal rows' click: opens the terms (4) or the privacy policy (5) in documentState. */
public final class SettingsStateAction implements Function0 {
    public final MutableState documentState;
    public final int kind;

    public SettingsStateAction(MutableState documentState, int kind) {
        this.documentState = documentState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        documentState.setValue(kind == 4 ? LegalDocuments.terms : LegalDocuments.privacy);
        return Unit.INSTANCE;
    }
}
