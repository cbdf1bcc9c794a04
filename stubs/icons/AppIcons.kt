// Adapter: the material icons under the names icons.AppIcons hands out (back = AutoMirrored.Filled.ArrowBack, see x1.a_2;
// idleIcon = Filled.Add, see w7.f_2).
package icons

object AppIcons {
    @JvmStatic fun back(): c3.f_2 = x1.a_2.d()
    @JvmStatic fun idleIcon(): c3.f_2 = w7.f_2.d()
}
