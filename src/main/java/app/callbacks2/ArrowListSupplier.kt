/*
 * Collects LayerSpec values from a NavigationLayerSet by reflection and returns them as a sorted
 * list each time it is invoked. With ofType 0 it takes every declared field holding a LayerSpec
 * and sorts by CreateRegionCallback. Any other ofType keeps only fields whose names start with
 * "arrow" and sorts by ExitPointUpdate.
 */
package app.callbacks2

internal class ArrowListSupplier(private val uiSet: NavigationLayerSet, private val ofType: Int): () -> List<LayerSpec> {
    override fun invoke(): List<LayerSpec> {
        when (ofType) {
            0 -> {
                val returnList = mutableListOf<LayerSpec>()
                NavigationLayerSet::class.java.declaredFields.forEach {
                    // Lets private fields be read; fields whose value is null or not a LayerSpec
                    // are skipped below.
                    it.isAccessible = true
                    val tmp = it.get(uiSet)
                    if (tmp is LayerSpec) {
                        val arrow = tmp
                        returnList.add(arrow)
                    }
                }
                return returnList.sortedWith(CreateRegionCallback())
            }
            else -> {
                val returnList = mutableListOf<LayerSpec>()
                NavigationLayerSet::class.java.declaredFields.forEach {
                    it.isAccessible = true
                    if (it.name.startsWith("arrow")) {
                        val tmp = it.get(uiSet)
                        if (tmp is LayerSpec) {
                            val arrow = tmp
                            returnList.add(arrow)
                        }
                    }
                }
                return returnList.sortedWith(ExitPointUpdate())
            }
        }
    }
}
