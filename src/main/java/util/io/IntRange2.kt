package util.io

/**
 * IntRange2(0, 5) holds 1 through 4 only.
 */
class IntRange2(val min: Int, val max: Int) {

    // Exclusive on both ends
    operator fun contains(value: Int) =
            value > min && value < max

}
