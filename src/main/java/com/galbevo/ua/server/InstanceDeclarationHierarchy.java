package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InstanceDeclarationHierarchy
{
    // The complete set of instances under root, inherited from the supertypes
    private final InstanceDeclarationSet declarationSet;
    // The wrapper for the parsed hierarchy
    private final InstanceDeclaration root;

    private Logger logger;

    InstanceDeclarationHierarchy(final UaType type) {
        logger = LoggerFactory.getLogger(InstanceDeclarationHierarchy.class);

        this.declarationSet = buildInheritedSet(type);
        // The root is the declaration made from the type node itself. It is null if the set held
        // no such declaration.
        this.root = this.declarationSet.makePermanent();
    }

    /**
     * @return the root
     */
    public final InstanceDeclaration getRoot() {
        return this.root;
    }

    /**
     * Recurses up the supertype chain. The deepest supertype is merged first, and each level's set
     * is built from its own type before inherited declarations are merged in.
     */
    private InstanceDeclarationSet buildInheritedSet(final UaType type) {
        final InstanceDeclarationSet set = InstanceDeclarationSet.createFromType(type);
        if (type.hasSuperType()) {
            // Recursively merge the declarations inherited from the supertype
            set.merge(buildInheritedSet(type.getSuperType()));
        }
        logger.debug("getFullyInherited: type={} set={}", type.getBrowseName(), set);
        return set;
    }
}
