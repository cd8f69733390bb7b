/*
 * Builds the operators of an OPC UA content filter and evaluates them against event data.
 * newOperator looks up the no-argument constructor registered for a FilterOperator, creates the
 * operator and calls parse. parse decodes each ExtensionObject operand, wraps it in the
 * OperandDefinition subclass registered for its exact class, links element operands to already
 * parsed operators, binds the node manager and records a status code for each operand in the
 * operator's ContentFilterElementResult. Evaluation then runs as a tree: each operator's evaluate
 * asks its operands for getValue, and an element operand in turn evaluates the operator it refers
 * to, with null standing for an unknown value. The two static constructor registries are filled
 * once when the class loads, and evaluate needs parse to have run first, because parse builds
 * operandList and sets the node manager.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ContentFilterBuilder;
import com.galbevo.ua.EventData;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaType;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AttributeOperand;
import org.opcfoundation.ua.core.ContentFilterElementResult;
import org.opcfoundation.ua.core.ElementOperand;
import org.opcfoundation.ua.core.FilterOperand;
import org.opcfoundation.ua.core.FilterOperator;
import org.opcfoundation.ua.core.LiteralOperand;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.SimpleAttributeOperand;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.encoding.DecodingException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base operator: evaluate returns null, meaning unknown, and subclasses fall back to
 * super.evaluate whenever their operands are null, empty or cannot be compared. It owns the
 * operand list, the node manager and the result object that parse fills in.
 */
public class FilterOperatorDefinition {

  /**
   * Three-valued AND with false as the short-circuit value, so one false operand decides the
   * result even when the other is unknown. And(unknown, false) gives false whether asNull is true
   * or false, while And(unknown, true) gives true only when asNull is true and null otherwise.
   */
  static class AndOperatorDefinition extends BooleanOperatorDefinition {
    public AndOperatorDefinition() {
    }

    @Override
    protected final Object combine(boolean a, boolean b) {
      return a && b;
    }

    @Override
    protected final Boolean shortCircuitValue() {
      return false;
    }
  }

  /**
   * True when the first operand lies between the second and third, with both bounds inclusive. It
   * uses the Variant ordering from compareTo, without the implicit type conversion that the
   * comparison operators apply.
   */
  static class BetweenOperatorDefinition extends FilterOperatorDefinition {

    public BetweenOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      if (logger.isDebugEnabled())
        logger.debug("evaluate: operandList.count={}", operandList.size());
      // Operands are read by list position, so the first three entries added by parse are taken as
      // the value, the lower bound and the upper bound.
      final OperandDefinition op1 = operandList.get(0);
      final OperandDefinition op2 = operandList.get(1);
      final OperandDefinition op3 = operandList.get(2);

      final Variant value1 = op1.getValue(eventData, asNull);
      final Variant value2 = op2.getValue(eventData, asNull);
      final Variant value3 = op3.getValue(eventData, asNull);

      logger.debug("evaluate: value1={}", value1);
      logger.debug("evaluate: value2={}", value2);
      logger.debug("evaluate: value3={}", value3);

      // Null values can be compared to null inputs only
      if (isNull(value1) || isNull(value2))
        return super.evaluate(eventData, asNull);

      try {
        // Worked case: value1=5, value2=1, value3=10 gives 5>=1 and 5<=10, so the result is true.
        // value1=0 fails the lower-bound test and returns false before the upper bound is
        // compared.
        final boolean c1 = value1.compareTo(value2) >= 0;
        if (!c1)
          return false;
        return value1.compareTo(value3) <= 0;
      } catch (final RuntimeException e) {
        logger.warn("Cannot compare filtered values {} vs. {}", op1, op2);
        // A runtime failure of compareTo, such as values of unrelated types, yields the base
        // result null (unknown) rather than false.
        return super.evaluate(eventData, asNull);
      }
    }

  }

  /**
   * Bitwise AND of the two operands read as longs, e.g. 12 & 10 = 8 (1100 & 1010 = 1000).
   */
  static class BitwiseAndOperatorDefinition extends BitwiseOperatorDefinition {
    public BitwiseAndOperatorDefinition() {
    }

    @Override
    protected final long combineLongs(long a, long b) {
      return a & b;
    }
  }

  /**
   * Reads both operands as long values, combines them through combineLongs and returns the boxed
   * Long. When either operand is null or empty, or a value is not numeric, the result is the base
   * null.
   */
  static abstract class BitwiseOperatorDefinition extends FilterOperatorDefinition {
    public BitwiseOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      if (logger.isDebugEnabled())
        logger.debug("evaluate: operandList.count={}", operandList.size());
      final OperandDefinition op1 = operandList.get(0);
      final OperandDefinition op2 = operandList.get(1);

      final Variant value1 = op1.getValue(eventData, asNull);
      final Variant value2 = op2.getValue(eventData, asNull);

      logger.debug("evaluate: value1={}", value1);
      logger.debug("evaluate: value2={}", value2);

      // Null values can be compared to null inputs only
      if (!isNull(value1) && !isNull(value2)) {
        try {
          // longValue throws ClassCastException for a non-numeric Variant; that case is logged and
          // falls through to the unknown result below.
          final long value = combineLongs(value1.longValue(), value2.longValue());
          logger.debug("result={}", value);
          return value;
        } catch (final ClassCastException e) {
          logger.warn("Cannot compare filtered values {} vs. {}", op1, op2);
        }
      }
      return super.evaluate(eventData, asNull);
    }

    abstract protected long combineLongs(long a, long b);
  }

  /**
   * Bitwise OR of the two operands read as longs, e.g. 12 | 10 = 14 (1100 | 1010 = 1110).
   */
  static class BitwiseOrOperatorDefinition extends BitwiseOperatorDefinition {
    public BitwiseOrOperatorDefinition() {
    }

    @Override
    protected final long combineLongs(long a, long b) {
      return a | b;
    }
  }

  /**
   * Three-valued logic shared by And and Or. Subclasses supply the two-valued combine and the
   * short-circuit value that decides the result on its own.
   */
  static abstract class BooleanOperatorDefinition extends FilterOperatorDefinition {
    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      if (logger.isDebugEnabled())
        logger.debug("evaluate: operandList.count={}", operandList.size());
      final OperandDefinition op1 = operandList.get(0);
      final OperandDefinition op2 = operandList.get(1);

      final Variant value1 = op1.getValue(eventData, asNull);
      final Variant value2 = op2.getValue(eventData, asNull);

      logger.debug("BooleanOperatorDefinition.evaluate: value1={}", value1);
      logger.debug("BooleanOperatorDefinition.evaluate: value2={}", value2);

      // asBoolean maps null, empty and non-Boolean Variants to null, so from here on null means
      // unknown.
      final Boolean bool1 = asBoolean(value1);
      final Boolean bool2 = asBoolean(value2);

      Object result;
      // When both operands are unknown, the result is the base null whatever asNull says.
      if (bool1 == null && bool2 == null) {
        result = super.evaluate(eventData, asNull);
      } else if (bool1 == null) {
        // With asNull true, the unknown side is dropped and the known value becomes the result.
        // With asNull false, the known value wins only if it equals the short-circuit value;
        // otherwise the result stays unknown.
        if (asNull) {
          result = bool2;
        } else {
          result = bool2 == shortCircuitValue() ? shortCircuitValue() : super.evaluate(eventData, asNull);
        }
      } else if (bool2 == null) {
        if (asNull) {
          result = bool1;
        } else {
          result = bool1 == shortCircuitValue() ? shortCircuitValue() : super.evaluate(eventData, asNull);
        }
      } else {
        // Both operands are known, so plain two-valued logic applies.
        result = combine(bool1, bool2);
      }

      logger.debug("BooleanOperatorDefinition.evaluate: result={}", result);
      return result;
    }

    /**
     * Called only when both operands are known.
     */
    abstract protected Object combine(boolean a, boolean b);

    /**
     * The value that decides the result alone when the other operand is unknown: false for And,
     * true for Or.
     */
    abstract protected Boolean shortCircuitValue();
  }

  /**
   * Converts the first operand to the data type whose NodeId is given by the second operand, using
   * the node manager's data type converter, and returns the converted Variant.
   */
  static class CastOperatorDefinition extends FilterOperatorDefinition {

    public CastOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      if (logger.isDebugEnabled())
        logger.debug("Cast evaluate: operandList.count={}", operandList.size());
      final OperandDefinition op1 = operandList.get(0);
      final OperandDefinition op2 = operandList.get(1);

      final Variant value1 = op1.getValue(eventData, asNull);
      final Variant value2 = op2.getValue(eventData, asNull);

      logger.debug("Cast evaluate: value1={}", value1);
      logger.debug("Cast evaluate: value2={}", value2);

      // Null values can be compared to null inputs only
      if (isNull(value1) || isNull(value2))
        return super.evaluate(eventData, asNull);

      // The second operand must hold a NodeId. null is passed as the fallback, and a null result
      // ends the cast with an unknown result.
      final NodeId targetTypeId = (NodeId) value2.asClass(NodeId.class, null);
      if (targetTypeId == null) {
        logger.warn("Cannot find type to cast: {}", op2);
        return null;
      }
      try {
        // Conversion failures surface as ServiceResultException and are turned into null (unknown)
        // instead of propagating.
        final Variant result = getNodeManager().getDataTypeConverter().convert(value1, targetTypeId);
        logger.debug("result={}", result);
        return result;
      } catch (final ServiceResultException e) {
        // Only ServiceResultException is caught here; the caller receives null.
        logger.warn(String.format("Cast of value %s to type %s failed:", value1, value2), e);
        return null;
      }
    }

  }

  /**
   * Base for the relational operators. Both operands are first brought to a common type using the
   * precedence table below, and then the subclass's compare decides the result.
   */
  static abstract class ComparisonOperatorDefinition extends FilterOperatorDefinition {
    /**
     * Filled once in the static block and only read afterwards. A smaller number means that type
     * is preferred as the conversion target.
     */
    private static final Map<Class<?>, Integer> precedenceTable = new HashMap<Class<?>, Integer>();

    static Logger comparisonLogger = LoggerFactory.getLogger(ComparisonOperatorDefinition.class);

    // Implicit conversion precedence: a lower index has precedence over a higher one
    static {
      // Example: an Integer (5) compared with a Float (2) converts the Integer side to Float. A
      // class absent from this table is never a conversion target, and a listed class never wins
      // against an absent one.
      precedenceTable.put(Double.class, 1);
      precedenceTable.put(Float.class, 2);
      precedenceTable.put(Long.class, 3);
      precedenceTable.put(UnsignedLong.class, 4);
      precedenceTable.put(Integer.class, 5);
      precedenceTable.put(UnsignedInteger.class, 6);
      precedenceTable.put(StatusCode.class, 7);
      precedenceTable.put(Short.class, 8);
      precedenceTable.put(UnsignedShort.class, 9);
      precedenceTable.put(Byte.class, 10);
      precedenceTable.put(UnsignedByte.class, 11);
      precedenceTable.put(Boolean.class, 12);
      precedenceTable.put(UUID.class, 13);
      precedenceTable.put(String.class, 14);
      precedenceTable.put(ExpandedNodeId.class, 15);
      precedenceTable.put(NodeId.class, 16);
      precedenceTable.put(LocalizedText.class, 17);
      precedenceTable.put(QualifiedName.class, 18);
    }

    /**
     * Throws IllegalArgumentException for classes not in the table; hasPrecedence relies on this
     * to answer false.
     */
    private static int precedenceIndex(Class<?> c) throws IllegalArgumentException {
      final Integer index = precedenceTable.get(c);
      comparisonLogger.debug("classPrecedenceIndex: clazz={}->{}", c, index);
      if (index == null)
        throw new IllegalArgumentException("Class not found from precedence table: " + c);

      return index;
    }

    /**
     * @param c1
     * @param c2
     * @return true, if c1 has precedence over c2; false also if either class is not in the precedence table
     */
    private static boolean hasPrecedence(Class<?> c1, Class<?> c2) {
      // Both lookups must succeed. Double (1) against Integer (5) gives true, Integer against
      // Double gives false, and two equal classes give false.
      try {
        final int i1 = precedenceIndex(c1);
        final int i2 = precedenceIndex(c2);
        if (i1 < i2)
          return true;
      } catch (IllegalArgumentException e) {
        // Just return false, especially if not found from the map
      }
      return false;
    }

    public ComparisonOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      if (comparisonLogger.isDebugEnabled())
        comparisonLogger.debug("evaluate: operandList.count={}", operandList.size());
      final OperandDefinition op1 = operandList.get(0);
      final OperandDefinition op2 = operandList.get(1);

      final Variant value1 = op1.getValue(eventData, asNull);
      final Variant value2 = op2.getValue(eventData, asNull);

      comparisonLogger.debug("evaluate: value1={}", value1);
      comparisonLogger.debug("evaluate: value2={}", value2);

      // Null values can be compared to null inputs only
      if (isNull(value1) || isNull(value2))
        return super.evaluate(eventData, asNull);

      try {
        // The second call receives the already converted first value, so at most one side changes
        // type. Integer 5 against Double 2.5 turns the first into Double 5.0; the second call then
        // sees Double against Double and keeps 2.5. Double 5.0 against Integer 2 keeps the first
        // and converts the second to Double 2.0.
        final Variant val1 = convertImplicit(value1, value2);
        final Variant val2 = convertImplicit(value2, val1);
        comparisonLogger.debug("evaluate (convertImplicit): value1={}", val1);
        comparisonLogger.debug("evaluate (convertImplicit): value2={}", val2);
        return compare(val1, val2);
      } catch (final ServiceResultException e) {
        // Only conversion errors are caught here, and the result is null (unknown).
        comparisonLogger.warn(String.format("Cannot compare filtered values %s vs. %s: ", op1, op2), e);
        return null;
      }
    }

    /**
     * Receives values already aligned by convertImplicit and returns the operator's Boolean
     * result.
     */
    protected abstract Object compare(Variant value1, Variant value2);

    private Variant convertImplicit(Variant v1, Variant v2) throws ServiceResultException {
      // An empty side cannot guide a conversion, so the first value is returned unchanged.
      if (v1.isEmpty() || v2.isEmpty())
        return v1;
      final Class<?> c1 = v1.getCompositeClass();
      final Class<?> c2 = v2.getCompositeClass();
      // The first value is converted when it is an array and the second is not, or when the second
      // value's class outranks the first's. Because && binds tighter than ||, an array first value
      // compared with a scalar second value is converted regardless of precedence.
      if (v1.isArray() && !v2.isArray() || hasPrecedence(c2, c1)) {
        // We convert c1 to c2
        Class<?> target = c2;
        // When the second value is an array, the target is the array class built from c2, e.g.
        // Integer[] when c2 is Integer, so arrays convert to arrays.
        if (v2.isArray())
          target = Array.newInstance(c2, 0).getClass();
        // Conversion goes through the node manager set in applyNodeManager, so it requires parse
        // to have completed.
        return getNodeManager().getDataTypeConverter().convert(v1, target);
      }
      return v1;
    }

  };

  /**
   * Equality via valueEquals after implicit conversion, so Integer 5 and Double 5.0 are compared
   * as two Doubles.
   */
  static class EqualsOperatorDefinition extends ComparisonOperatorDefinition {

    public EqualsOperatorDefinition() {
    }

    @Override
    protected final Object compare(Variant value1, Variant value2) {
      return value1.valueEquals(value2);
    }

  }

  /**
   * True when compareTo places the first converted value above the second.
   */
  static class GreaterThanOperatorDefinition extends ComparisonOperatorDefinition {

    public GreaterThanOperatorDefinition() {
    }

    @Override
    protected final Object compare(Variant value1, Variant value2) {
      return value1.compareTo(value2) > 0;
    }

  }

  /**
   * True when compareTo places the first converted value above or equal to the second.
   */
  static class GreaterThanOrEqualOperatorDefinition extends ComparisonOperatorDefinition {

    public GreaterThanOrEqualOperatorDefinition() {
    }

    @Override
    protected final Object compare(Variant value1, Variant value2) {
      return value1.compareTo(value2) >= 0;
    }

  }

  /**
   * True when the first operand equals any later operand, checked with valueEquals and no implicit
   * conversion. The result is false when nothing matches or when there are no later operands.
   */
  static class InListOperatorDefinition extends FilterOperatorDefinition {

    public InListOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      if (logger.isDebugEnabled())
        logger.debug("evaluate: operandList.count={}", operandList.size());
      final OperandDefinition op1 = operandList.get(0);

      final Variant value1 = op1.getValue(eventData, asNull);

      logger.debug("evaluate: value1={}", value1);

      // Null values can be compared to null inputs only
      if (value1 == null)
        return null;

      // Scans the list from position 1 and returns at the first match, so later operands are not
      // evaluated once one matches.
      for (int i = 1; i < operandList.size(); i++) {
        final OperandDefinition opi = operandList.get(i);
        final Variant valuei = opi.getValue(eventData, asNull);
        logger.debug("evaluate: value2={}", valuei);
        // Null or empty list entries never match and are skipped.
        if (isNull(valuei))
          continue;
        try {
          if (value1.valueEquals(valuei))
            return true;
        } catch (final RuntimeException e) {
          // A failed comparison is logged, and the scan continues with the next entry.
          logger.warn("Cannot compare filtered values {} vs. {}", op1, opi);
        }
      }
      return false;
    }

  }

  /**
   * Returns whether the operand is null or empty. When asNull is true, a null operand yields null
   * instead of true, while a present value still yields false.
   */
  static class IsNullOperatorDefinition extends FilterOperatorDefinition {

    public IsNullOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      final OperandDefinition op1 = operandList.get(0);
      final Variant value1 = op1.getValue(eventData, asNull);
      logger.debug("value={}", value1);
      final boolean result = isNull(value1);
      if (result && asNull)
        return null;
      return result;
    }

  }

  /**
   * True when the first converted value orders below the second.
   */
  static class LessThanOperatorDefinition extends ComparisonOperatorDefinition {

    public LessThanOperatorDefinition() {
    }

    @Override
    protected final Object compare(Variant value1, Variant value2) {
      return value1.compareTo(value2) < 0;
    }

  }

  /**
   * True when the first converted value orders below or equal to the second.
   */
  static class LessThanOrEqualOperatorDefinition extends ComparisonOperatorDefinition {

    public LessThanOrEqualOperatorDefinition() {
    }

    @Override
    protected final Object compare(Variant value1, Variant value2) {
      return value1.compareTo(value2) <= 0;
    }

  }

  /**
   * Matches the first operand's text against a LIKE-style pattern taken from the second operand.
   * In the pattern, % matches any run of characters, _ matches one character, [..] is a character
   * class, and a backslash makes the next character literal; the pattern is translated into a Java
   * regular expression.
   */
  static class LikeOperatorDefinition extends ComparisonOperatorDefinition {

    /**
     * Prepared once by validateOperand when the pattern operand is a literal. Otherwise it stays
     * null, and the pattern is translated on each compare.
     */
    private String regex = null;

    public LikeOperatorDefinition() {
    }

    @Override
    protected final Object compare(Variant value1, Variant value2) {
      // Both values are used through toString, so non-string operands match by their text form.
      final String value = value1.getValue().toString();
      final String regexp = regex != null ? regex : toRegex(value2.getValue().toString());
      comparisonLogger.debug("regexp={}", regexp);
      // String.matches requires the whole string to match the regex.
      return value.matches(regexp);
    }

    /**
     * Translates the pattern text that lies outside brackets. A trailing backslash has nothing to
     * escape and is kept as a literal backslash. Example: "a\%b_" becomes "a\%b.", so the percent
     * sign is matched literally and _ matches any single character.
     */
    private static String toLikePattern(String pattern) {
      final StringBuilder sb = new StringBuilder();
      for (int i = 0; i < pattern.length(); i++) {
        final char c = pattern.charAt(i);
        if (c == '\\' && i + 1 < pattern.length())
          appendLiteral(sb, pattern.charAt(++i));
        else if (c == '%')
          sb.append(".*");
        else if (c == '_')
          sb.append('.');
        else
          appendLiteral(sb, c);
      }
      return sb.toString();
    }

    /**
     * Receives a bracketed segment including both brackets. A leading ^ stays a negation, and -
     * stays a range operator only between two characters; at either end it becomes literal.
     * Example: "[^a-c-]" becomes "[^a-c\-]".
     */
    private static String toCharClass(String segment) {
      final String content = segment.substring(1, segment.length() - 1);
      final StringBuilder sb = new StringBuilder("[");
      int start = 0;
      if (content.startsWith("^")) {
        sb.append('^');
        start = 1;
      }
      for (int i = start; i < content.length(); i++) {
        final char c = content.charAt(i);
        if (c == '-' && i > start && i < content.length() - 1)
          sb.append('-');
        else
          appendLiteral(sb, c);
      }
      return sb.append(']').toString();
    }

    /**
     * Escapes each non-alphanumeric character with a backslash so it matches itself. Letters and
     * digits are left bare because in Java regular expressions a backslash before them can start a
     * special construct such as \d.
     */
    private static void appendLiteral(StringBuilder sb, char c) {
      if (Character.isLetterOrDigit(c))
        sb.append(c);
      else
        sb.append('\\').append(c);
    }

    /**
     * Splits the pattern at each [..] pair and translates the text outside and inside the brackets
     * separately. Example: "ab%_[0-9]" yields the segments "ab.*.", "[0-9]" and "", which join to
     * "^ab.*.[0-9]$".
     */
    private String toRegex(String likePattern) {
      int i = 0;
      final List<String> segments = new ArrayList<String>();
      int j, k;
      // Stops when no [ is left or when it has no closing ] after it. An unmatched [ then falls
      // into toLikePattern and is escaped as a literal.
      while (i < likePattern.length() && (j = likePattern.indexOf('[', i)) >= 0 && (k = likePattern.indexOf(']', j)) >= 0) {
        segments.add(toLikePattern(likePattern.substring(i, j)));
        i = k + 1;
        segments.add(toCharClass(likePattern.substring(j, i)));
      }
      segments.add(toLikePattern(likePattern.substring(i)));
      final StringBuilder sb = new StringBuilder();
      // The anchor tests look at the raw LIKE text, not at the translated segments.
      if (!likePattern.startsWith(".*"))
        sb.append("^");
      for (final String s : segments)
        sb.append(s);
      if (!likePattern.endsWith(".*"))
        sb.append("$");
      final String pattern = sb.toString();
      return pattern;
    }

    /**
     * When the pattern at position 1 is a literal, the regex is built once and a trial evaluate is
     * run with null event data. Any exception from either step marks the operand
     * Bad_FilterOperandInvalid, so parse records it against that operand.
     */
    @Override
    protected void validateOperand(OperandDefinition op, int index) throws StatusException {
      super.validateOperand(op, index);
      // If the pattern is a literal, the regexp is created already here
      if (index == 1 && op instanceof OperandDefinition.LiteralOperandDefinition)
        try {
          regex = toRegex(op.getValue(null, true).getValue().toString());
          // The trial reads operand 0 from operandList, which is already there because parse adds
          // each operand before validating it.
          evaluate(null, true);
        } catch (Exception e) {
          throw new StatusException(StatusCodes.Bad_FilterOperandInvalid, e);
        }
    }
  }

  /**
   * Three-valued NOT: true and false are inverted, and a null, empty or non-Boolean operand stays
   * null.
   */
  static class NotOperatorDefinition extends FilterOperatorDefinition {

    public NotOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      final OperandDefinition op1 = operandList.get(0);
      final Variant value1 = op1.getValue(eventData, asNull);
      final Boolean bool = asBoolean(value1);
      return bool == null ? null : !bool;
    }

  }

  /**
   * Tests the event against the type given by the first operand, as decided by the node manager's
   * isOfType.
   */
  static class OfTypeOperatorDefinition extends FilterOperatorDefinition {
    /**
     * The type NodeId read from the first operand in applyNodeManager. It is NodeId.NULL when the
     * value is missing or cannot be read as a NodeId.
     */
    private NodeId filteredEventTypeId;
    /**
     * The type node resolved from filteredEventTypeId; null when no node manager was given.
     */
    private UaType filteredEventType;

    public OfTypeOperatorDefinition() {
    }

    @Override
    public Object evaluate(EventData eventData, Boolean asNull) {
      logger.debug("OfType evaluate: filteredEventTypeId={}", filteredEventTypeId);
      if (!NodeId.isNull(filteredEventTypeId)) {
        logger.debug("OfType evaluate: filteredEventType={}", filteredEventType);
        // The event's own type is resolved first so that isOfType can use it; the return value of
        // setTypeOfEventData is not checked here.
        if (filteredEventType != null) {
          setTypeOfEventData(eventData, getNodeManager());
        }
        final Boolean result = eventTypeEquals(filteredEventType, filteredEventTypeId, eventData);
        logger.debug("OfType evaluate: return={}", result);
        return result;
      }
      // Without a type id, the result is unknown when asNull is true and false otherwise.
      return asNull ? null : false;
    }

    /**
     * Binds the node manager first, then resolves operand 0, which is read without event data. On
     * failure it writes operand 0's status into the codes array that parse attached just before
     * calling this method, then rethrows so that parse sets Bad_FilterOperatorInvalid.
     */
    @Override
    protected void applyNodeManager(NodeManagerRoot nodeManager) throws StatusException {
      logger.debug("OfTypeOperatorDefinition.applyNodeManager");
      // First apply to the parent..
      super.applyNodeManager(nodeManager);
      // Then resolve the type given by the first operand
      final OperandDefinition arg = operandList.get(0);
      final Variant argValue = arg.getValue(null, null);
      filteredEventTypeId = argValue == null ? NodeId.NULL : (NodeId) argValue.asClass(NodeId.class, NodeId.NULL);
      try {
        // A null or unreadable NodeId is rejected as Bad_NodeIdInvalid and then recorded below on
        // the operand as Bad_NodeIdUnknown.
        if (NodeId.isNull(filteredEventTypeId))
          throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
        filteredEventType = nodeManager == null ? null : nodeManager.getType(filteredEventTypeId);
        logger.debug("OfTypeOperatorDefinition.applyNodeManager: filteredEventType={}", filteredEventType);
      } catch (final ClassCastException e) {
        // A ClassCastException while resolving the type is reported on operand 0 as
        // Bad_FilterOperandInvalid with the message "Node is not a Type".
        final StatusCode code = new StatusCode(StatusCodes.Bad_FilterOperandInvalid);
        getElementResult().getOperandStatusCodes()[0] = code;
        throw new StatusException("Node is not a Type", code);
      } catch (final StatusException e) {
        // Every StatusException, including the one thrown above for a null id, leaves operand 0
        // marked Bad_NodeIdUnknown.
        getElementResult().getOperandStatusCodes()[0] = new StatusCode(StatusCodes.Bad_NodeIdUnknown);
        throw e;
      }
    }
  }

  /**
   * Three-valued OR with true as the short-circuit value. Or(unknown, true) is true in both modes,
   * while Or(unknown, false) is false when asNull is true and null otherwise.
   */
  static class OrOperatorDefinition extends BooleanOperatorDefinition {
    public OrOperatorDefinition() {
    }

    @Override
    protected final Object combine(boolean a, boolean b) {
      return a || b;
    }

    @Override
    protected final Boolean shortCircuitValue() {
      return true;
    }
  }

  /**
   * Wraps one decoded FilterOperand, and getValue yields its Variant for a given event. Each
   * registered subclass keeps a public constructor taking FilterOperand, because registration
   * looks that constructor up by reflection.
   */
  static class OperandDefinition {

    /**
     * Attribute operand: the field is located by the target names of its RelativePath, and the
     * type by its NodeId.
     */
    public static class AttributeOperandDefinition extends AbstractAttributeOperandDefinition {
      private AttributeOperand attributeOperand;

      public AttributeOperandDefinition(FilterOperand op) {
        super(op);
        attributeOperand = (AttributeOperand) op;
      }

      public AttributeOperand getOperand() {
        return attributeOperand;
      }

      @Override
      protected QualifiedName[] getBrowsePath() {
        final RelativePath path = attributeOperand.getBrowsePath();
        final List<QualifiedName> names = new ArrayList<QualifiedName>();
        // Only the target name of each element is used; the other parts of each
        // RelativePathElement are not consulted.
        for (final RelativePathElement el : path.getElements())
          names.add(el.getTargetName());
        return names.toArray(new QualifiedName[names.size()]);
      }

      @Override
      protected NodeId getTypeDefinitionId() {
        return attributeOperand.getNodeId();
      }

    }

    /**
     * Reads the operand's field from the event by browse path. When the operand names a type
     * definition, the event must match that type first; otherwise the value is null (unknown).
     */
    public static abstract class AbstractAttributeOperandDefinition extends OperandDefinition {

      /**
       * Resolved in applyNodeManager from getTypeDefinitionId. It stays null when that id is null,
       * unless setEventType is called, and a null value turns off the type check in getValue.
       */
      private UaType eventType;

      /**
       * Kept from applyNodeManager for the later isOfType check.
       */
      private NodeManagerUaNode nodeManager;

      public AbstractAttributeOperandDefinition(FilterOperand op) {
        super(op);
      }

      protected abstract QualifiedName[] getBrowsePath();

      public UaType getEventType() {
        return eventType;
      }

      protected abstract NodeId getTypeDefinitionId();

      @Override
      public Variant getValue(EventData eventData, Boolean asNull) {
        logger.debug("getValue: eventType={}", eventType);
        if (eventType != null) {
          // The event's own type is filled in lazily so that isOfType can use it.
          setTypeOfEventData(eventData, nodeManager);
          logger.debug("getValue: eventData.getEventType()={}", eventData.getEventType());
          if (!eventTypeEquals(eventType, getTypeDefinitionId(), eventData))
            // EventData is of wrong type, fail
            return null;
        }
        // The value is looked up by browse path only; no attribute id is consulted here.
        final Variant v = eventData.getFieldValue(getBrowsePath());
        return v;
      }

      public void setEventType(UaType eventType) {
        this.eventType = eventType;
      }

      @Override
      protected void applyNodeManager(NodeManagerUaNode uaNodeManager) throws StatusException {
        logger.debug("SimpleAttributeOperandDefinition.applyNodeManager: {}", uaNodeManager);
        // Stored before the lookup so that eventTypeEquals can use it later. A StatusException
        // from getType propagates, and parse records it as this operand's status.
        this.nodeManager = uaNodeManager;
        super.applyNodeManager(uaNodeManager);
        logger.debug("getTypeDefinitionId()={}", getTypeDefinitionId());
        if (!NodeId.isNull(getTypeDefinitionId()))
          eventType = uaNodeManager == null ? null : uaNodeManager.getType(getTypeDefinitionId());
      }

      /**
       * @param filteredEventType
       * @param eventTypeId
       * @param eventData
       * @return true, if the type of the eventData matches; false also if the EventTypeId is not valid
       */
      protected Boolean eventTypeEquals(UaType filteredEventType, NodeId eventTypeId, EventData eventData) {
        // Uses the node manager stored by applyNodeManager. An invalid id gives false, which
        // getValue then turns into a null value.
        try {
          return nodeManager.isOfType(eventData.getEventTypeId(), eventData.getEventType(), eventTypeId,
              filteredEventType);
        } catch (final StatusException e) {
          // If the given EventTypeId is not valid, the result is false
          logger.debug("EventTypeId not referring to a valid node", e);
          return false;
        }
      }
    }

    /**
     * Refers to another element of the same filter by its index; its value is that element's
     * evaluation result.
     */
    public static class ElementOperandDefinition extends OperandDefinition {
      private final int elementIndex;

      private FilterOperatorDefinition referencedOperator;

      public ElementOperandDefinition(FilterOperand op) {
        super(op);
        final ElementOperand elementOperand = (ElementOperand) op;
        // The index into the preparsed operator array given to applyOperators.
        elementIndex = elementOperand.getIndex().intValue();
      }

      @Override
      public void applyOperators(FilterOperatorDefinition[] allOperators) {
        super.applyOperators(allOperators);
        // An index outside the array, or a missing array, leaves no referenced operator, and
        // applyNodeManager then rejects the operand with Bad_FilterOperandInvalid. parse calls
        // applyOperators first, so this order is required.
        if (allOperators != null && elementIndex >= 0 && elementIndex < allOperators.length)
          referencedOperator = allOperators[elementIndex];
        else
          referencedOperator = null;
      }

      @Override
      protected void applyNodeManager(NodeManagerUaNode nodeManager) throws StatusException {
        super.applyNodeManager(nodeManager);
        if (referencedOperator == null)
          throw new StatusException(StatusCodes.Bad_FilterOperandInvalid);
      }

      public long getIndex() {
        return elementIndex;
      }

      @Override
      public FilterOperatorDefinition getOperator() {
        return referencedOperator;
      }

      @Override
      public Variant getValue(EventData eventData, Boolean asNull) {
        // The referenced operator is evaluated on each call, with the same event and asNull. A
        // non-Variant result such as Boolean true is wrapped in a new Variant, and a null result
        // is wrapped too instead of being returned as a null reference.
        final Object r = getOperator().evaluate(eventData, asNull);
        if (r instanceof Variant)
          return (Variant) r;
        return new Variant(r);
      }

    }

    /**
     * Constant operand: getValue ignores both arguments, which lets it be read with null event
     * data during validation and type resolution.
     */
    public static class LiteralOperandDefinition extends OperandDefinition {
      private final Variant literalValue;

      public LiteralOperandDefinition(FilterOperand op) {
        super(op);
        final LiteralOperand literal = (LiteralOperand) op;
        literalValue = literal.getValue();
      }

      @Override
      public Variant getValue(EventData eventData, Boolean asNull) {
        return literalValue;
      }

    }

    /**
     * Simple attribute operand: the browse path and type definition id come straight from the
     * operand.
     */
    public static class SimpleAttributeOperandDefinition extends AbstractAttributeOperandDefinition {
      private SimpleAttributeOperand simpleOperand;

      public SimpleAttributeOperandDefinition(FilterOperand op) {
        super(op);
        simpleOperand = (SimpleAttributeOperand) op;
      }

      public SimpleAttributeOperand getOperand() {
        return simpleOperand;
      }

      @Override
      protected QualifiedName[] getBrowsePath() {
        return simpleOperand.getBrowsePath();
      }

      @Override
      protected NodeId getTypeDefinitionId() {
        return simpleOperand.getTypeDefinitionId();
      }

    }

    /**
     * The decoded operand this definition was built from.
     */
    protected final FilterOperand operand;

    public OperandDefinition(FilterOperand filterOperand) {
      operand = filterOperand;
    }

    /**
     * @param allOperators
     */
    public void applyOperators(FilterOperatorDefinition[] allOperators) {

    }

    /**
     * If the operand is a reference to an operator, this method returns its definition. In other cases the result is
     * null.
     *
     * @return The operator; null if not applicable
     */
    public FilterOperatorDefinition getOperator() {
      // Only ElementOperandDefinition overrides this.
      return null;
    }

    /**
     * Calculates the value of this operand based on the EventData. If the value of the EventData cannot be determined
     * for this operand, the result is null; otherwise a Variant holding a value. If asNull is true, unknown sub
     * expressions are handled with a null value and the operators work may vary accordingly. If the asNull is false,
     * unknown expressions are normally handled as false values.
     *
     * @param eventData
     * @param asNull
     *        if true, then unknown sub expressions are handled with a null value, and the operators work may vary
     *        accordingly; if false, unknown expressions are normally handled as false values.
     * @return
     */
    public Variant getValue(EventData eventData, Boolean asNull) {
      // The default is no value, which means unknown.
      return null;
    }

    /**
     * Resolves the NodeManagerUaNode for this operand. The default implementation does nothing.
     *
     * @param nodeManager
     *        set by the framework when it is available
     */
    @SuppressWarnings("unused")
    protected void applyNodeManager(NodeManagerUaNode nodeManager) throws StatusException {
      // empty
    }

  };

  /**
   * Shared by all operator and operand classes here except the comparison operators, which log
   * through comparisonLogger.
   */
  static Logger logger = LoggerFactory.getLogger(FilterOperatorDefinition.class);

  /**
   * Creates a new FilterOperator of the given type
   *
   * @param operator
   * @param operands
   * @param nodeManager
   * @param preparsedOperands
   * @return the new operator; null if the operator is not supported
   */
  @SuppressWarnings("unchecked")
  public static FilterOperatorDefinition newOperator(FilterOperator operator,
      ExtensionObject[] operands, NodeManagerRoot nodeManager, FilterOperatorDefinition[] preparsedOperands) {
    // Creates the operator for one filter element. operands.length is read first, so operands must
    // not be null.
    logger.debug("newOperator: {} operandCount: {}", operator, operands.length);
    ContentFilterBuilder.checkOperandCount(operator, operands.length);
    // An operator without a registered constructor yields null rather than an exception.
    final Constructor<? extends FilterOperatorDefinition> constructor = operatorConstructors.get(operator);
    if (constructor == null)
      return null;
    FilterOperatorDefinition op;
    try {
      // Reflective construction failures are rethrown as unchecked exceptions.
      op = constructor.newInstance();

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    // The boolean returned by parse is dropped; the status stays available through
    // getElementResult on the returned operator.
    op.parse(operands, preparsedOperands, nodeManager);
    return op;
  }

  /**
   * Keyed by the exact runtime class of a decoded operand. parse looks up operand.getClass(), so a
   * subclass of a registered operand class finds no entry.
   */
  private static Map<Class<? extends FilterOperand>, Constructor<? extends OperandDefinition>> operandConstructors = new ConcurrentHashMap<Class<? extends FilterOperand>, Constructor<? extends OperandDefinition>>();

  /**
   * One no-argument constructor for each supported FilterOperator.
   */
  private static Map<FilterOperator, Constructor<? extends FilterOperatorDefinition>> operatorConstructors = new ConcurrentHashMap<FilterOperator, Constructor<? extends FilterOperatorDefinition>>();

  /**
   * getConstructor finds only public constructors, so the definition class needs a public
   * constructor taking FilterOperand. If it is missing, a RuntimeException is thrown from the
   * static initializer and the class fails to load.
   */
  private static void registerOperandDefinition(Class<? extends FilterOperand> operandClass,
      @SuppressWarnings("unchecked") Class<? extends OperandDefinition> operandDefinitionClass) {
    try {
      final Constructor<? extends OperandDefinition> ctor = operandDefinitionClass.getConstructor(FilterOperand.class);
      operandConstructors.put(operandClass, ctor);
    } catch (SecurityException e) {
      throw new RuntimeException(e);
    } catch (NoSuchMethodException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The same rule applies with a public no-argument constructor, which each registered operator
   * class declares explicitly.
   */
  private static void registerOperator(FilterOperator operator,
      @SuppressWarnings("unchecked") Class<? extends FilterOperatorDefinition> operatorDefinitionClass) {
    try {
      final Constructor<? extends FilterOperatorDefinition> ctor = operatorDefinitionClass.getConstructor();
      operatorConstructors.put(operator, ctor);
    } catch (SecurityException e) {
      throw new RuntimeException(e);
    } catch (NoSuchMethodException e) {
      throw new RuntimeException(e);
    }
  }

  static {
    // This block runs after the map fields above are initialized, because static initializers run
    // in textual order; moving it above them would leave the maps null.
    registerOperandDefinition(LiteralOperand.class, OperandDefinition.LiteralOperandDefinition.class);
    registerOperandDefinition(ElementOperand.class, OperandDefinition.ElementOperandDefinition.class);
    registerOperandDefinition(SimpleAttributeOperand.class, OperandDefinition.SimpleAttributeOperandDefinition.class);
    registerOperandDefinition(AttributeOperand.class, OperandDefinition.AttributeOperandDefinition.class);
    // Sixteen operators are registered, and newOperator returns null for any other.
    registerOperator(FilterOperator.OfType, OfTypeOperatorDefinition.class);
    registerOperator(FilterOperator.Equals, EqualsOperatorDefinition.class);
    registerOperator(FilterOperator.IsNull, IsNullOperatorDefinition.class);
    registerOperator(FilterOperator.GreaterThan, GreaterThanOperatorDefinition.class);
    registerOperator(FilterOperator.GreaterThanOrEqual, GreaterThanOrEqualOperatorDefinition.class);
    registerOperator(FilterOperator.LessThan, LessThanOperatorDefinition.class);
    registerOperator(FilterOperator.LessThanOrEqual, LessThanOrEqualOperatorDefinition.class);
    registerOperator(FilterOperator.Like, LikeOperatorDefinition.class);
    registerOperator(FilterOperator.Not, NotOperatorDefinition.class);
    registerOperator(FilterOperator.Between, BetweenOperatorDefinition.class);
    registerOperator(FilterOperator.InList, InListOperatorDefinition.class);
    registerOperator(FilterOperator.And, AndOperatorDefinition.class);
    registerOperator(FilterOperator.Or, OrOperatorDefinition.class);
    registerOperator(FilterOperator.Cast, CastOperatorDefinition.class);
    registerOperator(FilterOperator.BitwiseAnd, BitwiseAndOperatorDefinition.class);
    registerOperator(FilterOperator.BitwiseOr, BitwiseOrOperatorDefinition.class);
  }

  /**
   * Initializes the event type, if it has not been set yet. If it cannot be initialized, a warning is logged and false
   * is returned.
   *
   * @param eventData
   * @param nodeManager
   * @return
   */
  protected static boolean setTypeOfEventData(EventData eventData, NodeManagerUaNode nodeManager) {
    // Looks the type up only when the event has none yet, and then stores it on the event.
    UaType type = eventData.getEventType();
    if (type == null)
      try {
        // If the event type is not known, EventData is given a
        // type, as it may be needed for fetching attribute values from it.
        if (logger.isDebugEnabled())
          logger.debug("eventData.getEventTypeId()={}", eventData.getEventTypeId());
        // A StatusException from getType is logged and yields false, and the event keeps no type.
        final UaType eventDataEventType = nodeManager.getType(eventData.getEventTypeId());
        logger.debug("eventDataEventType={}", eventDataEventType);
        eventData.setEventType(eventDataEventType);
      } catch (final StatusException e) {
        logger.warn("eventTypeEquals: Cannot find type node of eventData (eventTypeId=" + eventData.getEventTypeId()
            + ")", e);
        return false;
      }
    return true;
  }

  /**
   * Set by applyNodeManager at the end of parse; conversions and type checks read it through
   * getNodeManager.
   */
  private NodeManagerRoot nodeManager;
  /**
   * Rebuilt by each parse. It holds only operands whose applyNodeManager succeeded, so its size
   * can be smaller than the operand count and list positions then shift.
   */
  protected List<OperandDefinition> operandList;
  /**
   * One result object per operator, overwritten by each parse.
   */
  private final ContentFilterElementResult elementResult = new ContentFilterElementResult();

  public FilterOperatorDefinition() {
  }

  /**
   * Calculates the value of this filter part based on the EventData. If the value cannot be determined for this
   * EventData, the result is null; otherwise an object of a compatible type. If allowNull is true, unknown sub
   * expressions are handled with a null value and the operators work may vary accordingly. If the allowNull is false,
   * unknown expressions are normally handled as false values.
   *
   * @param eventData
   * @param allowNull
   *        if true, then unknown sub expressions are handled with a null value, and the operators work may vary
   *        accordingly; if false, unknown expressions are normally handled as false values.
   * @return
   */
  public Object evaluate(EventData eventData, Boolean allowNull) {
    // The base result is null, meaning unknown; subclasses return this as their fallback.
    logger.debug("FilterOperatorDefinition.evaluate: return={}", allowNull);
    return null;
  }

  /**
   * Returns the DiagnosticInfo for this element
   *
   * @return
   */
  public DiagnosticInfo getElementDiagnosticInfo() {
    // By default, we do not return any diagnostics.
    return null;
  }

  /**
   * Holds the result information for this element operator.
   *
   * @return
   */
  public ContentFilterElementResult getElementResult() {
    // The same instance for the operator's lifetime; parse overwrites its contents.
    return elementResult;
  }

  /**
   * Parses the input for this filter operator. For this to return true, all operands have to be valid. However, the
   * parsing always completes.
   *
   * @param extensionObjects
   * @param preparsedOperands
   * @param nodeManager
   * @return
   */
  public final boolean parse(ExtensionObject[] extensionObjects, FilterOperatorDefinition[] preparsedOperands,
      NodeManagerRoot nodeManager) {
    logger.debug("{} parse", getClass());
    // Each parse starts from a new list, so parsing again keeps no earlier operands.
    operandList = new ArrayList<OperandDefinition>(extensionObjects.length);
    // The status starts good. The first bad operand turns it into Bad_FilterOperatorInvalid, and
    // later operands do not change it again.
    elementResult.setStatusCode(StatusCode.GOOD);
    // One slot per position in the request, filled by each branch below that does not throw.
    final StatusCode[] operandStatusCodes = new StatusCode[extensionObjects.length];
    final DiagnosticInfo[] operandDiagnosticInfos = new DiagnosticInfo[extensionObjects.length];
    for (int i = 0; i < extensionObjects.length; i++) {
      try {
        // Decoding can fail with DecodingException, and a decoded object that is not a
        // FilterOperand raises ClassCastException; the outer catches handle both.
        final FilterOperand operand = (FilterOperand) extensionObjects[i].decode(nodeManager.getNodeManagerTable()
            .getEncoderContext());
        try {
          @SuppressWarnings("unchecked")
          final Constructor<? extends OperandDefinition> ctor = operandConstructors.get(operand.getClass());
          // Operand classes without a registration are marked invalid rather than failing the
          // parse.
          if (ctor == null) {
            operandStatusCodes[i] = new StatusCode(StatusCodes.Bad_FilterOperandInvalid);
          } else {
            final OperandDefinition definition = ctor.newInstance(operand);
            // applyOperators must come before applyNodeManager, because element operands check
            // their link there.
            definition.applyOperators(preparsedOperands);
            try {
              definition.applyNodeManager(nodeManager);
              // The operand is added before validateOperand so that a validator can read earlier
              // operands, as the Like trial evaluation does. An operand that then fails validation
              // stays in the list while its status is bad.
              operandList.add(definition);
              validateOperand(definition, i);
              operandStatusCodes[i] = StatusCode.GOOD;
            } catch (StatusException e) {
              if (logger.isDebugEnabled())
                logger.debug("FilterOperand {} invalid: {} diagnostics: {}", new Object[] { i, e.getStatusCode(),
                    e.getDiagnosticInfo() });
              // The status and diagnostics come from the StatusException thrown by either step.
              operandStatusCodes[i] = e.getStatusCode();
              operandDiagnosticInfos[i] = e.getDiagnosticInfo();
            }
          }
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      } catch (final DecodingException e) {
        // A decoding failure gets a DiagnosticInfo built by wrapping the exception in a
        // ServiceException.
        logger.warn("FilterOperatorDefinition: ", e);
        final ServiceException se = new ServiceException(e);
        operandStatusCodes[i] = new StatusCode(StatusCodes.Bad_FilterOperandInvalid);
        operandDiagnosticInfos[i] = se.getDiagnosticInfo();
        if (elementResult.getStatusCode().isGood())
          elementResult.setStatusCode(new StatusCode(StatusCodes.Bad_FilterOperatorInvalid));
      } catch (final ClassCastException e) {
        // A decoded object that is not a FilterOperand is reported without diagnostics.
        logger.warn("FilterOperatorDefinition: ", e);
        operandStatusCodes[i] = new StatusCode(StatusCodes.Bad_FilterOperandInvalid);
        operandDiagnosticInfos[i] = null;
      }
      // Example: three operands where only the second is marked Bad_FilterOperandInvalid leave the
      // codes GOOD, bad, GOOD and the element at Bad_FilterOperatorInvalid.
      if (operandStatusCodes[i].isBad() && elementResult.getStatusCode().isGood())
        elementResult.setStatusCode(new StatusCode(StatusCodes.Bad_FilterOperatorInvalid));
    }
    // The arrays are attached before applyNodeManager so that an override can overwrite an
    // operand's code in the same arrays, as OfType does.
    elementResult.setOperandStatusCodes(operandStatusCodes);
    elementResult.setOperandDiagnosticInfos(operandDiagnosticInfos);
    try {
      // Then perform the member initialization
      applyNodeManager(nodeManager);
    } catch (StatusException e) {
      // An operator-level failure only sets the element code; the operand codes are whatever the
      // override wrote.
      elementResult.setStatusCode(new StatusCode(StatusCodes.Bad_FilterOperatorInvalid));
    }
    // True only when every operand and the operator's own initialization succeeded.
    return elementResult.getStatusCode().isGood();
  }

  /**
   * Initializes this operator. This method is called after all parsing of this operator is ready (all parts). The
   * subclasses can use this to assign the rest of the members of this object based on nodeManager object, if needed.
   *
   * @param rootNodeManager
   *        Can be null - used only to evaluate using the existing NodeManager
   */
  protected void applyNodeManager(NodeManagerRoot rootNodeManager) throws StatusException {
    // Overrides must call this first, since getNodeManager returns this value.
    this.nodeManager = rootNodeManager;
  }

  /**
   * Converts a Variant that holds a Boolean value or null to a Boolean.
   *
   * @param value1
   * @return null, if value is null or empty, otherwise Boolean(true|false).
   */
  protected Boolean asBoolean(Variant value1) {
    if (isNull(value1))
      return null;
    try {
      // The ClassCastException from booleanValue is logged and mapped to null.
      return value1.booleanValue();
    } catch (ClassCastException e) {
      logger.warn("Cannot convert variant {} to Boolean: using null", value1);
      return null;
    }
  }

  /**
   * @param filteredEventType
   * @param eventTypeId
   * @param eventData
   * @return true, if the type of the eventData matches; false also if the EventTypeId is not valid
   */
  protected Boolean eventTypeEquals(UaType filteredEventType, NodeId eventTypeId, EventData eventData) {
    // Passes the event's type id and resolved type together with the filter's id and type. An
    // invalid id gives false.
    try {
      return getNodeManager().isOfType(eventData.getEventTypeId(), eventData.getEventType(), eventTypeId,
          filteredEventType);
    } catch (final StatusException e) {
      // If the given EventTypeId is not valid, the result is false
      logger.debug("EventTypeId not referring to a valid node", e);
      return false;
    }
  }

  protected NodeManagerRoot getNodeManager() {
    // Null until applyNodeManager has run.
    return nodeManager;
  }

  /**
   * Returns true if the given Variant holds an empty value or null.
   *
   * @param value1
   * @return
   */
  protected boolean isNull(Variant value1) {
    // An empty Variant counts the same as a missing one.
    return value1 == null || value1.isEmpty();
  }

  /**
   * Validates an operand after it has been parsed. The default implementation does nothing.
   *
   * @param op
   * @param index
   */
  protected void validateOperand(OperandDefinition op, int index) throws StatusException {

  }

}
