/*
 * Builds an OPC UA ContentFilter one element at a time. Each add call checks the operand count for
 * the operator, binary-encodes every operand with the encoder context given at construction, and
 * appends the element in call order. getContentFilter copies the collected elements into a new
 * filter, and the builder can still be used afterwards.
 */
package com.galbevo.ua;

import java.util.ArrayList;
import java.util.List;

import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.core.ContentFilter;
import org.opcfoundation.ua.core.ContentFilterElement;
import org.opcfoundation.ua.core.FilterOperand;
import org.opcfoundation.ua.core.FilterOperator;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;

public class ContentFilterBuilder {

    /**
     * InList needs at least 2 operands; every other operator needs an exact count. For example,
     * Between called with 2 operands throws IllegalArgumentException because it requires 3.
     */
    public static void checkOperandCount(FilterOperator operator, int operandCount) {
        if (operator == FilterOperator.InList) {
            if (operandCount < 2) {
                throw new IllegalArgumentException("operand count for operator " + operator
                        + " must be at least 2; was " + operandCount);
            }
        }
        else {
            int required;
            switch (operator) {
            case IsNull:
            case Not:
            case InView:
            case OfType:
                required = 1;
                break;
            case Between:
                required = 3;
                break;
            case RelatedTo:
                required = 6;
                break;
            case And:
            case Cast:
                required = 2;
                break;
            case BitwiseAnd:
            case BitwiseOr:
            case Equals:
            case GreaterThan:
            case GreaterThanOrEqual:
            case LessThan:
            case LessThanOrEqual:
            case Like:
            case NotEqual:
            case Or:
            // Operators not named in any case also need exactly 2 operands.
            default:
                required = 2;
            }
            if (operandCount != required) {
                throw new IllegalArgumentException("operand count for operator " + operator
                        + " must be " + required + "; was " + operandCount);
            }
        }
    }

    /**
     * Elements are kept in the order add was called, and getContentFilter keeps that order.
     */
    private final List<ContentFilterElement> elements = new ArrayList<ContentFilterElement>();
    private final EncoderContext encoderContext;

    public ContentFilterBuilder(EncoderContext encoderContext) {
        super();
        this.encoderContext = encoderContext;
    }

    public void add(FilterOperator operator, FilterOperand... operands) {
        // The count is checked before any encoding, so a wrong count fails without encoding
        // anything.
        checkOperandCount(operator, operands.length);
        final ExtensionObject[] binaries = new ExtensionObject[operands.length];
        for (int i = 0; i < operands.length; i++) {
            try {
                binaries[i] = ExtensionObject.binaryEncode(operands[i], encoderContext);
            } catch ( EncodingException e ) {
                // The reported index is zero-based, so a failure on the third operand gives
                // "Invalid operand #2". No element is appended when an operand fails.
                throw new IllegalArgumentException(String.format("Invalid operand #%d", Integer.valueOf(i)), e);
            }
        }
        ContentFilterElement cfe = new ContentFilterElement(operator, binaries);
        elements.add(cfe);
    }

    public ContentFilter getContentFilter() {
        // The filter gets a fresh array, so later add calls do not change a filter that was
        // already returned.
        return new ContentFilter(elements.toArray(new ContentFilterElement[elements.size()]));
    }

}
