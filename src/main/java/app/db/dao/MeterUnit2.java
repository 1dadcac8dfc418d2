/*
 * Mutable database entity for a meter unit. It holds an Integer id (muid) and three text fields,
 * each read and written through plain getters and setters.
 */
package app.db.dao;

public final class MeterUnit2 implements DbEntity {
    public String asciSafeName;
    public Integer muid;
    public String name;
    public String times1000Legend;

    @Override
    public int entityPrimaryId() {
        // Reports -1 when muid is null, so a unit that has not yet been given an id still yields
        // an int.
        Integer id = this.muid;
        return id != null ? id.intValue() : -1;
    }

    public final String getAsciSafeName() {
        return this.asciSafeName;
    }

    public final Integer getMuid() {
        return this.muid;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTimes1000Legend() {
        return this.times1000Legend;
    }

    public final void setAsciSafeName(String asciSafeName) {
        this.asciSafeName = asciSafeName;
    }

    public final void setMuid(Integer muid) {
        this.muid = muid;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTimes1000Legend(String times1000Legend) {
        this.times1000Legend = times1000Legend;
    }
}
