/*
 * Copies a collection into an array by walking its iterator, so the result holds what was actually
 * iterated even when the reported size disagrees. The array is trimmed if fewer elements arrive
 * and grown by about half when more do. The untyped form returns a shared empty array when there
 * are no elements. The typed form fills the caller's array when it is large enough and marks the
 * end with a null; otherwise it allocates a new array of the same component type.
 */
package util

/**
 * Shared by every empty result of the untyped form, so those callers all get the same instance.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    return if (size == 0) {
        EMPTY_ARRAY
    } else {
        val iterator = collection.iterator()
        // The size can be nonzero while the iterator yields nothing, for example when the
        // collection changed after its size was read.
        if (!iterator.hasNext()) {
            EMPTY_ARRAY
        } else {
            var elementData: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                elementData[i++] = iterator.next()
                if (i >= elementData.size) {
                    if (iterator.hasNext()) {
                        // grow by about half: (3 * i + 1) / 2
                        var newCapacity: Int = (i * 3 + 1) ushr 1
                        // Beyond that range the wrapped value drops to i or below: at i =
                        // 1,500,000,000 it gives 102,516,352, so the capacity is capped at
                        // Int.MAX_VALUE - 2, or OutOfMemoryError is thrown if i has already
                        // reached it.
                        if (newCapacity <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newCapacity = Int.MAX_VALUE - 2
                        }
                        elementData = elementData.copyOf(newCapacity)
                    } else {
                        break
                    }
                }
                if (!iterator.hasNext()) {
                    // If the size was 5 but only 3 elements came, the result has length 3.
                    elementData = elementData.copyOf(i)
                    break
                }
            }
            elementData
        }
    }
}

fun <T> collectionToArray(collection: Collection<T>, array: Array<T?>): Array<T?> {
    val size: Int = collection.size
    var elementData: Array<T?> = array
    if (size == 0) {
        // Empty input returns the caller's own array with a null in slot 0, leaving the later
        // slots untouched.
        if (elementData.isNotEmpty()) {
            elementData[0] = null
        }
    } else {
        val iterator: Iterator<T> = collection.iterator()
        if (!iterator.hasNext()) {
            if (elementData.isNotEmpty()) {
                elementData[0] = null
            }
        } else {
            if (size > elementData.size) {
                // Reflection keeps the runtime component type of the passed array, so a String
                // array yields a String array.
                elementData = java.lang.reflect.Array.newInstance(
                    elementData.javaClass.componentType,
                    size
                ) as Array<T?>
            }
            var i = 0
            while (true) {
                elementData[i++] = iterator.next()
                if (i >= elementData.size) {
                    if (iterator.hasNext()) {
                        // grow by about half: (3 * i + 1) / 2
                        var newCapacity: Int = (i * 3 + 1) ushr 1
                        if (newCapacity <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newCapacity = Int.MAX_VALUE - 2
                        }
                        elementData = elementData.copyOf(newCapacity)
                    } else {
                        // A caller's array filled exactly gets no null marker.
                        break
                    }
                }
                if (!iterator.hasNext()) {
                    // the caller's array is null-terminated, a newly allocated one is trimmed
                    if (elementData === array) {
                        array[i] = null
                    } else {
                        // An allocated or grown array is trimmed to the element count.
                        elementData = elementData.copyOf(i)
                    }
                    break
                }
            }
        }
    }
    return elementData
}
