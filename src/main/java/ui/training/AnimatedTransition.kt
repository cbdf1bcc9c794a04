/*
 * Tracks a change from the owner's current state to a target state, driving a list of animation
 * children and nested child transitions as one tree. animateTo and updateTarget set targetState
 * and a new segment. seek moves every unfinished animation to a play time and calls finish once
 * nothing is left unfinished. finish writes each transition's target into its owner's state, down
 * the whole tree. Long.MIN_VALUE in seekTimeNanos marks that no seek is in progress: the first
 * seek call replaces it, and finish and animateTo restore it. Child transitions read startTime
 * from their parent, so only the root's own start time is used.
 */
package ui.training

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.util.fastForEach
import effects.TransitionEffect
import snapshot.TransitionCalculation
import kotlin.math.max

class AnimatedTransition(val owner: TransitionOwner, val parent: AnimatedTransition?, val label: String?) {
    /**
     * [targetState] is set immediately when [updateTarget] or [animateTo] is called.
     */
    val targetState = mutableStateOf(getCurrentState())

    /**
     * Holds the initial and target pair of the current change. It starts with both equal to the
     * owner's state and is replaced by animateTo and updateTarget.
     */
    val segmentState = mutableStateOf(ZoomController(getCurrentState(), getCurrentState()))

    val startTimeNanos = mutableLongStateOf(0L)
    /**
     * Long.MIN_VALUE means no seek is in progress, and updateTarget and AnimateContent test for
     * it.
     */
    val seekTimeNanos = mutableLongStateOf(Long.MIN_VALUE)

    val isTransitioning = mutableStateOf(false)

    fun getSegment(): ZoomController = segmentState.value

    // Set when the target changes while no seek is in progress; cleared by [seek].
    val seekRequested = mutableStateOf(false)

    fun getCurrentState(): Any? = owner.state.value

    val isRunning: Boolean get() = isTransitioning.value

    val animations = SnapshotStateList<AnimationChild>()
    val childTransitions = SnapshotStateList<AnimatedTransition>()

    init {
        derivedStateOf(TransitionCalculation(this, 1))
    }

    // A child transition uses the start time of its parent.
    val startTime: Long
        get() = parent?.startTime ?: startTimeNanos.longValue

    /**
     * Seeks the animations in this transition and its children to [playTimeNanos], or to their
     * end when [isForward] is set.
     */
    fun seek(playTimeNanos: Long, isForward: Boolean) {
        val owner = owner
        // The first seek after the sentinel is restored records its play time and flags the owner
        // as seeking. Later seeks only raise the flag again if something cleared it in between.
        val initializingSeek = seekTimeNanos.longValue == Long.MIN_VALUE
        if (initializingSeek) {
            seekTimeNanos.longValue = playTimeNanos
            owner.isSeeking.value = true
        } else {
            if (!owner.isSeeking.value) {
                owner.isSeeking.value = true
            }
        }
        seekRequested.value = false
        var isFinished = true
        animations.fastForEach { anim ->
            val doneState = anim.done
            if (!doneState.value) {
                // Seeking forward jumps to the animation's full duration, so it lands on its end
                // value. For example, with durationNanos 300 and isForward set, valueAt(300) is
                // used whatever playTimeNanos is.
                val seekTime = if (isForward) anim.animation.durationNanos else playTimeNanos
                val newValue = anim.animation.valueAt(seekTime)
                anim.current.value = newValue
                // lastValue receives the velocity at the seek time, not a value.
                anim.lastValue = anim.animation.velocityAt(seekTime)
                if (anim.animation.isFinished(seekTime)) {
                    doneState.value = true
                }
            }
            // An animation counts as unfinished only if it is still not done after this step, so
            // one that reaches its end here does not block finish.
            if (!doneState.value) {
                isFinished = false
            }
        }
        childTransitions.fastForEach {
            // Children already at their target are skipped. A child stays pending while its target
            // still differs from its current state after the seek, which lasts until that child's
            // own finish runs.
            if (it.targetState.value != it.getCurrentState()) {
                it.seek(playTimeNanos, isForward)
            }
            if (it.targetState.value != it.getCurrentState()) {
                isFinished = false
            }
        }
        if (isFinished) {
            finish()
        }
    }

    // Ends the transition: the target becomes the current state, here and in all children.
    fun finish() {
        seekTimeNanos.longValue = Long.MIN_VALUE
        val target = targetState.value
        owner.state.value = target
        // Only the root clears its start time, since children take theirs from the parent.
        if (parent == null) startTimeNanos.longValue = 0L
        owner.isSeeking.value = false
        childTransitions.fastForEach { it.finish() }
    }

    fun reset() {
        // Writes the same resetValue into every animation of this transition and, recursively, of
        // its children. updateTarget calls this after each target change.
        animations.fastForEach { anim -> anim.resetValue.floatValue = -2.0f }
        childTransitions.fastForEach { it.reset() }
    }

    fun animateTo(initial: Any?, target: Any?) {
        seekTimeNanos.longValue = Long.MIN_VALUE
        owner.isSeeking.value = false
        // The segment is rebuilt only when this transition is not running or either endpoint
        // differs, so repeating the same call while running leaves targetState and segment
        // untouched. Children and animations below are processed either way.
        if (!isRunning || getCurrentState() != initial || targetState.value != target) {
            if (getCurrentState() != initial) {
                owner.state.value = initial
            }
            targetState.value = target
            isTransitioning.value = true
            segmentState.value = ZoomController(initial, target)
        }
        childTransitions.fastForEach {
            if (it.isRunning) {
                // Running children restart toward their own current target, with the seek state
                // already cleared above.
                it.animateTo(it.getCurrentState(), it.targetState.value)
            }
        }
        animations.fastForEach { it.cancel() }
    }

    /**
     * Updates the [targetState] to [target], remembering the previous target as the current state.
     */
    fun updateTarget(target: Any?) {
        if (targetState.value != target) {
            // The old target becomes the start of the new segment, and the owner's state is moved
            // to it. For example, after a change from A to B, updateTarget(C) yields segment (B,
            // C) with current state B.
            segmentState.value = ZoomController(targetState.value, target)
            if (getCurrentState() != targetState.value) {
                owner.state.value = targetState.value
            }
            targetState.value = target
            // A seek is requested only when none is active, and only seek clears the request.
            if (seekTimeNanos.longValue == Long.MIN_VALUE) seekRequested.value = true
            reset()
        }
    }

    fun maxDurationNanos(): Long {
        var maxDuration = 0L
        // Returns the longest duration in the tree, or zero if the tree has no animations. For
        // example, animations of 200 and 500 plus a child reporting 800 give 800.
        animations.fastForEach { maxDuration = max(maxDuration, it.durationState.longValue) }
        childTransitions.fastForEach { maxDuration = max(maxDuration, it.maxDurationNanos()) }
        return maxDuration
    }

    fun isAnyRunning(): Boolean {
        // This transition is checked first, then each child in turn.
        if (isRunning) return true
        childTransitions.fastForEach { if (it.isAnyRunning()) return true }
        return false
    }

    override fun toString(): String {
        var string = "Transition animation values: "
        animations.fastForEach { string += "$it, " }
        return string
    }

    @Composable
    fun AnimateContent(targetState: Any?) {
        // Does nothing while running. Otherwise it applies the target, then sets up an effect
        // unless the target equals the current state and no seek is active or requested.
        if (!isRunning) {
            updateTarget(targetState)
            val needsUpdate = targetState == getCurrentState() && seekTimeNanos.longValue == Long.MIN_VALUE && !seekRequested.value
            if (!needsUpdate) {
                val scope = rememberCoroutineScope()
                // The effect is remembered per scope and transition, so recomposition reuses the
                // same instance.
                val effect = remember(scope, this) { TransitionEffect(scope, 9, this) }
                DisposableEffect(scope, this, effect)
            }
        }
    }

}
