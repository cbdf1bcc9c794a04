/*
 * Models one node of a semantics tree laid over layout nodes, working out its parent, children,
 * merged configuration and bounds each time they are asked for instead of storing them. Children
 * come from walking layout descendants and stopping at each attached, active node that passes the
 * has(8) check. When the merge tree is in use, a node that merges descendants folds the configs of
 * its non-merging descendants into a copy of its own. Fake nodes are extra leaves made for a role
 * or a label. They have no children, reach their creator through fakeParent and borrow its
 * coordinator.
 */
package semantics

import app.ui.content.LabelConfigLambda
import geometry.Bounds
import graphics.layer.RoleConfigLambda
import layout.CoordinatesUtils
import modifier.ModifierNode
import node.Coordinator
import node.Key
import node.NodeKinds
import util.CameraUtil

class SemanticsTreeNode {

    /**
     * A fake node has no layout of its own, so it asks its parent. Other nodes use the outer
     * semantics modifier of their layout node, or their own modifier when that lookup returns
     * null.
     */
    fun findCoordinator(): Coordinator? {
        if (isFake) {
            return parent?.findCoordinator()
        } else {
            val outerSemantics = CameraUtil.outerSemanticsModifier(layoutNode) ?: modifier
            return NodeKinds.requireCoordinator(outerSemantics, 8)
        }
    }


    /**
     * Returns Bounds.Empty when there is no coordinator or its tail node is detached, so only
     * attached coordinators are measured against the root.
     */
    fun rootBounds(): Bounds {
        val coordinator = findCoordinator()

        val attached = if (coordinator == null) {
            null
        } else if (coordinator.tailNode().isAttached) {
            coordinator
        } else {
            null
        }

        return if (attached == null) {
            Bounds.Empty
        } else {
            CoordinatesUtils.findRoot(attached).localBoundingBoxOf(attached, true)
        }
    }


    /**
     * Uses the same attachment check as rootBounds but measures with CoordinatesUtils.boundsOf
     * instead of against the root.
     */
    fun bounds(): Bounds {
        val coordinator = findCoordinator()
        return if (coordinator == null) {
            Bounds.Empty
        } else {
            val bestCandidate = if (coordinator.tailNode().isAttached) coordinator else null

            if (bestCandidate == null) {
                Bounds.Empty
            } else {
                CoordinatesUtils.boundsOf(bestCandidate)
            }
        }
    }


    /**
     * A merging node is added whole and not entered. A node that clears semantics is neither added
     * nor entered. Any other node is skipped itself but searched for descendants, so for A (plain)
     * over B (merging), only B is added.
     */
    fun addMergedChildren(
        nodes: ArrayList<SemanticsTreeNode>
    ) {
        val collectedNodes = getChildrenWithFakes(false)

        collectedNodes.forEach { node ->
            if (node.isMergingDescendants()) {

                nodes.add(node)
            } else if (!node.unmergedConfig.clearsSemantics) {
                node.addMergedChildren(nodes)
            }
        }
    }



    /**
     * A leaf must be real and have no children, fakes included. It also counts only when no
     * ancestor layout node's collapsed config merges descendants, because such an ancestor would
     * absorb it.
     */
    fun isUnmergedLeafNode(): Boolean {
        return if (isFake || children(false, true).isNotEmpty()) {
            false
        } else {
            // A leaf only counts if no ancestor merges its descendants
            var mergingParent = layoutNode.parentNode()
            while (mergingParent != null) {
                val parentConfig = mergingParent.collapsedConfig()
                if (parentConfig != null && parentConfig.mergeDescendants) {
                    break
                }
                mergingParent = mergingParent.parentNode()
            }
            mergingParent == null
        }
    }

    fun isMergingDescendants(): Boolean {
        return useMergeTree && unmergedConfig.mergeDescendants
    }


    /**
     * Worked out again on each access by findParent.
     */
    val parent: SemanticsTreeNode?
        get() {
            return findParent()
        }

    /**
     * Checks in order: the fake parent; with the merge tree, the nearest ancestor whose collapsed
     * config merges descendants; otherwise the nearest ancestor passing has(8). The result is null
     * at the top.
     */
    private fun findParent(): SemanticsTreeNode? {
        val fake = fakeParent
        if (fake != null) {
            return fake
        } else {
            val layoutNode = layoutNode
            val mergeDescendants = useMergeTree

            var firstLayoutNode: Key? = null
            if (mergeDescendants) {
                var mergingParent = layoutNode.parentNode()
                while (mergingParent != null) {
                    val parentConfig = mergingParent.collapsedConfig()
                    if (parentConfig != null && parentConfig.mergeDescendants) {
                        firstLayoutNode = mergingParent
                        break
                    }
                    mergingParent = mergingParent.parentNode()
                }
            }
            if (firstLayoutNode == null) {
                var root = layoutNode.parentNode()
                while (root != null) {
                    if (root.nodes.has(8)) {
                        break
                    }
                    root = root.parentNode()
                }
                firstLayoutNode = root
            }
            return firstLayoutNode?.let {
                // The parent is wrapped with this node's merge-tree flag, so the whole lookup
                // stays in one tree.
                CameraUtil.semanticsNodeOf(it, mergeDescendants)
            }
        }
    }

    /**
     * Depth-first. Each non-merging child's props are folded into parentConfig, then that child's
     * own children. The walk stops at merging children and does nothing under a node that clears
     * semantics.
     */
    fun mergeDescendantConfig(parentConfig: PairRunnable) {

        if (!unmergedConfig.clearsSemantics) {


            getChildrenWithFakes(false).forEach { child ->
                if (!child.isMergingDescendants()) {

                    val parentProps = parentConfig.props
                    for ((type, value) in child.unmergedConfig.props) {
                        val parentValue = parentProps[type]
                        // The unchecked cast lets the key's merge policy take values of any type.
                        type as PropertyKey<Any?>
                        val mergedValue = type.mergePolicy.invoke(parentValue, value)
                        // A null result from the policy leaves the parent's existing value in
                        // place rather than removing it.
                        if (mergedValue != null) {
                            parentProps[type] = mergedValue
                        }
                    }


                    child.mergeDescendantConfig(parentConfig)

                }
            }

        }
    }

    /**
     * A merging node builds a fresh copy on every access, so unmergedConfig itself is never
     * changed by merging.
     */
    val config: PairRunnable
        get() {
            if (isMergingDescendants()) {
                val mergedConfig = PairRunnable()
                mergedConfig.mergeDescendants = unmergedConfig.mergeDescendants
                mergedConfig.clearsSemantics = unmergedConfig.clearsSemantics
                mergedConfig.props.putAll(unmergedConfig.props)
                mergeDescendantConfig(mergedConfig)
                return mergedConfig
            }
            return unmergedConfig
        }

    fun createFakeChild(
        role: NodeRole?,
        getConfig: Function1<PairRunnable, *>
    ): SemanticsTreeNode {

        // Fake children get ids offset from the id of the node they belong to
        var fakeId = layoutNodeId
        // Offsets the owner's id by type: owner id 42 gives 1000000042 for a role fake and
        // 2000000042 for a label fake.
        fakeId = fakeId + if (role != null) 1000000000 else 2000000000

        val fakeConfig = PairRunnable()
        fakeConfig.mergeDescendants = false
        fakeConfig.clearsSemantics = false
        // The lambda fills the config before the node is built, and is also kept in the
        // ConfigModifierNode.
        getConfig(fakeConfig)

        val fakeLayoutNode = Key(
            fakeId, true
        )

        val fakeChild = SemanticsTreeNode(
            ConfigModifierNode(getConfig),
            useMergeTree = false,
            layoutNode = fakeLayoutNode,
            unmergedConfig = fakeConfig
        )
        // Set after construction. These two fields make parent and coordinator lookups delegate to
        // the owner and make getChildrenWithFakes return an empty list.
        fakeChild.isFake = true
        fakeChild.fakeParent = this


        return fakeChild
    }

    /**
     * A node that clears semantics has no children unless includeReplacedSemantics is set. A
     * merging node returns its merged children, and includeFakeNodes is ignored.
     */
    fun children(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<SemanticsTreeNode> {
        return if (includeReplacedSemantics || !unmergedConfig.clearsSemantics) {
            if (isMergingDescendants()) {

                val children = ArrayList<SemanticsTreeNode>()
                addMergedChildren(children)
                children
            } else {
                getChildrenWithFakes(includeFakeNodes)
            }
        } else {
            emptyList()
        }
    }


    fun collectNested(
        current: Key,
        out: ArrayList<SemanticsTreeNode>
    ) {
        val children = current.childrenVector()
        val size = children.size
        if (size > 0) {
            val content = children.internalArray
            var index = 0
            // The do-while is entered only when size is above zero. Detached or deactivated
            // children are skipped together with their whole subtrees.
            do {
                val currentChild = content[index] as Key

                if (currentChild.isAttached() && !currentChild.isDeactivated) {
                    val hasSemantics =
                        currentChild.nodes.has(8)

                    if (hasSemantics) {
                        // Descent stops here, so semantics nodes nested under this child are
                        // reached only through its own children.
                        out.add(CameraUtil.semanticsNodeOf(currentChild, useMergeTree))
                    } else {
                        // Pushes the descendants of layout nodes
                        // with no semantic information into nodes.
                        collectNested(
                            current = currentChild,
                            out = out
                        )
                    }
                }
            } while (++index < size)
        }
    }

    fun getChildrenWithFakes(includeFakeNodes: Boolean): List<SemanticsTreeNode> {

        return if (isFake) {

            emptyList()
        } else {

            // Collect Semantics Nodes
            val nodes = ArrayList<SemanticsTreeNode>()

            collectNested(
                current = layoutNode,
                out = nodes
            )

            // This is the same list as nodes, not a copy; the fakes below are added to it.
            val frontChildren = nodes

            // Fakes are added only for a node that merges descendants and already has real
            // children.
            if (includeFakeNodes) {

                val props = unmergedConfig.props
                val container = props[SemanticsKeys.role] as NodeRole?
                if (container != null && unmergedConfig.mergeDescendants && !frontChildren.isEmpty()) {

                    // The role fake goes at the end of the list.
                    val fakeFakeCustomNode = createFakeChild(container, RoleConfigLambda(container, 9))

                    frontChildren.add(fakeFakeCustomNode)
                }

                val labelKey = SemanticsKeys.labels
                if (props.containsKey(labelKey)
                    && !frontChildren.isEmpty() && unmergedConfig.mergeDescendants
                ) {
                    val labels = props[labelKey] as List<*>?
                    val prefixCorrectlyExtractedFromConfig =
                        labels?.firstOrNull() as String?
                    if (prefixCorrectlyExtractedFromConfig != null) {
                        val fakeFakeCustomNode = createFakeChild(
                            null,
                            LabelConfigLambda(prefixCorrectlyExtractedFromConfig, 5)
                        )
                        // The label fake goes first and uses only the first label: labels ["Play",
                        // "Video"] give a fake built from "Play".
                        frontChildren.add(0, fakeFakeCustomNode)
                    }
                }

            }
            frontChildren

        }

    }

    /**
     * Copied from layoutNode.semanticsId at construction; fake ids are derived from it.
     */
    val layoutNodeId: Int


    var isFake = false
    var fakeParent: SemanticsTreeNode? = null
    val modifier: ModifierNode
    val useMergeTree: Boolean
    val layoutNode: Key
    val unmergedConfig: PairRunnable

    constructor(
        modifier: ModifierNode,
        useMergeTree: Boolean,
        layoutNode: Key,
        unmergedConfig: PairRunnable
    ) {
        this.modifier = modifier
        this.useMergeTree = useMergeTree
        this.layoutNode = layoutNode
        this.unmergedConfig = unmergedConfig
        layoutNodeId = layoutNode.semanticsId
    }
}
