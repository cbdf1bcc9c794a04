/*
 * Pairs an id with a prerequisite id, handing the prerequisite and its name to pa.j_2.e before
 * storing both.
 */
package app.media3;

public final class Dependency {

    public final String id;
    public final String prerequisiteId;

    public Dependency(String str, String str2) {
        pa.j_2.e("prerequisiteId", str2);
        this.id = str;
        this.prerequisiteId = str2;
    }
}
