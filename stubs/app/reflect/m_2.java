// Adapter: kotlin.jvm.internal.PropertyReference0Impl under its renamed name (the reference is pa.p_2).
package app.reflect;

public abstract class m_2 extends pa.p_2 {
    public m_2(int access, Class owner, Object receiver, String name, String signature) {
        super(access, owner, receiver, name, signature);
    }
}
