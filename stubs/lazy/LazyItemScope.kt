// Adapter name: the lazy item scope (a grid item's, n1.k_2) under the name package `lazy` uses.
package lazy

interface LazyItemScope
