// Adapter: androidx.work.impl.model.PreferenceDao_Impl (B = insertPreference of the tree's Preference entity).
package app.media3;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.PreferenceDao_Impl;

public final class b_2 {
    public final PreferenceDao_Impl dao;

    public b_2(RoomDatabase database) {
        this.dao = new PreferenceDao_Impl(database);
    }

    public void B(Preference preference) {
        dao.insertPreference(new androidx.work.impl.model.Preference(preference.key, preference.value));
    }
}
