package com.galbevo.ua.server;

import com.galbevo.ua.EventData;

import java.util.Arrays;
import java.util.List;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.ContentFilter;
import org.opcfoundation.ua.core.ContentFilterElement;
import org.opcfoundation.ua.core.ContentFilterElementResult;
import org.opcfoundation.ua.core.ContentFilterResult;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.SimpleAttributeOperand;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parser for ContentFilter structures
 */
public class ContentFilterDefinition {

    private static Logger logger = LoggerFactory.getLogger(ContentFilterDefinition.class);

    /**
     * Array of FilterOperator classes corresponding to ContentFilterElements
     */

    private FilterOperatorDefinition[] operators;

    /**
     * Parse Event Filter, using ContentFilterDefinition.parse method
     * Read Select Clauses and store data to QualifiedName frame.
     * Evaluate Content Filter using subclass of FilterOperatorDefinition for each
     * of element of the ContentFilter.Elements array.
     * @param nm NodeManagerRoot variable
     * @param eventfilter Event filter to parse
     * @param selectPaths Receives parsed QualifiedName data
     * @param cfd ContentFilterDefinition method data
     * @param efr EventFilterResult method data
     */

    public static void parseEventFilter(
            final NodeManagerRoot nm, final EventFilter eventfilter, final List<List<QualifiedName>> selectPaths, final ContentFilterDefinition cfd, final EventFilterResult efr) {

        // The list is cleared first, so it holds only the result of this call.
        selectPaths.clear();

        final SimpleAttributeOperand[] attrArr = eventfilter.getSelectClauses();
        if (attrArr != null)
            for (final SimpleAttributeOperand attr : attrArr) {
                if (attr == null)
                    continue;
                final QualifiedName[] bpath = attr.getBrowsePath();
                logger.debug("BrowsePath={}", Arrays.toString(bpath));

                // Value clauses with a null browse path add nothing, and unsupported attributes
                // are skipped. Positions in selectPaths therefore need not match positions in the select
                // clauses.
                if (attr.getAttributeId().equals(Attributes.Value)) {
                    if (bpath != null)
                        selectPaths.add(Arrays.asList(bpath));
                } else if (attr.getAttributeId().equals(Attributes.NodeId)) {
                    selectPaths.add(null); // Use Null Browsepath when only item is NodeId
                    attr.getTypeDefinitionId(); // Not supported yet.
                } else {
                    continue;
                }
            }

        // The where clause result always reflects cfd after parsing, including when the filter has
        // no elements.
        cfd.parse(eventfilter.getWhereClause(), nm);
        efr.setWhereClauseResult(new ContentFilterResult(cfd.getElementResults(), cfd.getElementDiagnosticInfos()));

    }

    private DiagnosticInfo[] elementDiagnosticInfos;

    /**
     * Evaluate single data item, return true if matching
     * @param eventdata Single event item data
     * @param asNull value passed on to the first operator
     * @return Boolean value
     */

    public Boolean evaluate(final EventData eventdata, final Boolean asNull) {

        // An empty or missing filter matches every event.
        if ((operators == null) || (operators.length == 0) || (operators[0] == null)) {
            return true;
        }

        Boolean o;
        // Only operator 0 is evaluated; any other operator is reached through it. A non-Boolean
        // result gives null, not false.
        try {
            o = (Boolean) operators[0].evaluate(eventdata, asNull);
        } catch (final ClassCastException e) {
            o = null;
        }
        logger.debug("evaluate: {}", o);
        return o;
    }

    public DiagnosticInfo[] getElementDiagnosticInfos() {
        return this.elementDiagnosticInfos;
    }

    private ContentFilterElementResult[] elementResults;

    public ContentFilterElementResult[] getElementResults() {
        return this.elementResults;
    }

    /**
     * Filter element parser.
     * Create tree structure of Filter Element over the referenced Elements.
     * @param filter Msg layer data from client
     * @param nm symbol space block
     */
    public void parse(final ContentFilter filter, final NodeManagerRoot nm) {

        // With a null filter or element array nothing is reset, so operators and results from an
        // earlier parse stay in place.
        final ContentFilterElement[] arr = filter == null ? null : filter.getElements();
        if (arr == null)
            return;
        if (logger.isDebugEnabled())
            logger.debug("parse: elements.length={}", arr.length);
        this.operators = new FilterOperatorDefinition[arr.length];
        elementResults = new ContentFilterElementResult[arr.length];
        elementDiagnosticInfos = new DiagnosticInfo[arr.length];

        // Iterate in decrement order
        for (int i = arr.length - 1; i >= 0; i--) {
            final ContentFilterElement el = arr[i];
            logger.debug("parse: i={} element={}", i, el);
            // A null element leaves a null operator, a null result and null diagnostics at its
            // index.
            if (el == null) {
                continue;
            }

            this.operators[i] = FilterOperatorDefinition.newOperator(el.getFilterOperator(), el.getFilterOperands(), nm,
                    this.operators);
            // An operator that cannot be built is reported as Bad_FilterOperatorUnsupported, with
            // no diagnostic info.
            if (this.operators[i] == null) {
                this.elementResults[i] = new ContentFilterElementResult(
                        new StatusCode(StatusCodes.Bad_FilterOperatorUnsupported), null, null);
            } else {
                this.elementResults[i] = this.operators[i].getElementResult();
                this.elementDiagnosticInfos[i] = this.operators[i].getElementDiagnosticInfo();
            }
            if (logger.isDebugEnabled()) {
                logger.debug("parse: i={} operator={}", i, this.operators[i]);
            }

        }
    }
}
