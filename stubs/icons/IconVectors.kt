// Adapter: the material icons under the names package `icons` uses (trailingIcon = Filled.KeyboardArrowRight).
package icons

object IconVectors {
    @JvmStatic fun trailingIcon(): c3.f_2 = x1.a_2.e()
}
