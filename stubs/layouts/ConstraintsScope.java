// Adapter: BoxWithConstraintsScope as package `layouts` reads it: the density and the packed
// constraints as fields (l1.t_2, the scope BoxWithConstraints hands its content, extends it).
package layouts;

public abstract class ConstraintsScope {
    public final unit.ScreenDensity density;
    public final long constraints;

    protected ConstraintsScope(unit.ScreenDensity density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }
}
