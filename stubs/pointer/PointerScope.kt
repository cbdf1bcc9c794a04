// Adapter: PointerInputScope under the name app/ui3's gesture lambda uses (the adapter i3.d0_2).
package pointer

typealias PointerScope = i3.d0_2
