package util.io

/**
 * ExclusiveIntRange(0, 5) holds 1 through 4 only.
 */
class ExclusiveIntRange(val min: Int, val max: Int) {

    // Exclusive on both ends
    operator fun contains(value: Int) =
            value > min && value < max

}
