/*
 * Routes calls on a dynamic proxy to RAM-cache operations of one device model. invoke first looks
 * at the called method's getter and setter annotations: an annotated method reads or writes the
 * RAM variable named by the annotation's value, while an unannotated method goes to identity-based
 * Object handling or to dispatchCall, which matches it by name, return type and runtime argument
 * types and forwards it to RamCacheAccess. The constructor captures the cache, command stack, enum
 * class and annotation types from the model, so every call on one handler works on that same
 * cache. Writes of variables go through the command stack; reads use it only when useCommandStack
 * is set, which the constructor never does.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh.RamValueReadCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh.RamValueWriteCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.EnumHexStringErr;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.EnumRamErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.RamDataException;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CommandStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * The RamProxyHandler provides the implementation of the ram access.
 */
@SuppressWarnings("squid:S1192")
public class RamProxyHandler implements InvocationHandler {

	private static final Logger logger = LoggerFactory.getLogger(RamProxyHandler.class);

	// TODO use the command stack if enabled.
	private final boolean useCommandStack;
	/**
	 * Every dispatched operation reads and writes the enum and offset maps of this cache.
	 */
	private final IRamCache ramCache;
	/**
	 * May be null; writeVariable then writes nothing.
	 */
	private final CommandStack commandStack;
	/**
	 * Used to build the enum array type for matching and passed to retrieveModifiedVariables; when
	 * null, the enum-specific matches are skipped.
	 */
	private final Class<? extends IEnumParameters> ramEnumClass;
	private final Class<? extends Annotation> ramGetterAnnotation;
	private final Class<? extends Annotation> ramSetterAnnotation;

	/**
	 * Matches on argument instances rather than declared parameter types, so a null argument or a
	 * null entry in params never matches, because isInstance(null) is false. A null retType skips
	 * the return-type check. For example, readRam(3, 4) arrives as Integer, Integer and matches
	 * the readRam rule with return type byte[].
	 */
	private static boolean matchesMethod(final Method method, final Object[] args, final String name,
			final Class<?> retType, final Class<?>... params) {
		if (StringUtils.equals(method.getName(), name)) {
			// Reflection passes null args for no-argument methods, and getLength(null) is 0, so
			// such methods match an empty params list.
			final int argCount = ArrayUtils.getLength(args);
			final int wantedParamCount = ArrayUtils.getLength(params);
			if (argCount == wantedParamCount) {
				if ((retType == null) || method.getReturnType().equals(retType)) {
					for (int i = 0, n = wantedParamCount; i < n; i++) {
						final Class<?> type = params[i];
						if ((type == null) || !type.isInstance(args[i])) {
							return false;
						}
					}
					// match
					return true;
				}
			}
		}
		//no match
		return false;
	}

	@SuppressWarnings({ "squid:MethodCyclomaticComplexity", "unchecked" })
	private Object dispatchCall(final Method method, final Object[] args) {
		// With a concrete enum X this is X[].class; superClassArrayType is
		// IEnumParameters[].class. An array passed to a proxy keeps its runtime type, so
		// isAvailable and isModified try both types.
		@SuppressWarnings("rawtypes")
		final Class<? extends Enum> paramsArrayType = ramEnumClass == null ?
				null :
				(Class<? extends Enum>) Array.newInstance(ramEnumClass, 0).getClass();
		final Class<IEnumParameters[]> superClassArrayType = (Class<IEnumParameters[]>) Array
				.newInstance(IEnumParameters.class, 0)
				.getClass();

		// Rules are tried in order and the first match wins; only the two setModified rules share
		// a name, and they differ by array versus single second argument.
		if (matchesMethod(method, args, "clearModifications", null)) {
			RamCacheAccess.INSTANCE.clearModifications(ramCache);
			return null;
		}

		if (matchesMethod(method, args, "retrieveModificationMap", Map.class)) {
			return RamCacheAccess.INSTANCE.retrieveModificationMap(ramCache);
		}

		if (matchesMethod(method, args, "retrieveModifiedVariables", Map.class)) {
			return RamCacheAccess.INSTANCE.retrieveModifiedVariables(ramCache, ramEnumClass);
		}

		// Primitive int arguments reach the handler boxed, which is why Integer.class is matched.
		if (matchesMethod(method, args, "readRam", byte[].class, Integer.class, Integer.class)) {
			final Integer offset = (Integer) args[0];
			final Integer length = (Integer) args[1];
			return RamCacheAccess.INSTANCE.readRam(ramCache, offset, length);
		}

		// The byte array is the varargs array of the proxied method.
		if (matchesMethod(method, args, "writeRam", void.class, Integer.class, byte[].class)) {
			final Integer offset = (Integer) args[0];
			final byte[] data = (byte[]) args[1];
			RamCacheAccess.INSTANCE.writeRam(ramCache, offset, data);
			return null;
		}

		// The array is copied into a list; an empty array yields true because
		// RamCacheAccess.isAvailable starts from true.
		if (matchesMethod(method, args, "isAvailable", Boolean.class, paramsArrayType)
				|| matchesMethod(method, args, "isAvailable", Boolean.class, superClassArrayType)) {

			final List<IEnumParameters> paramL = new ArrayList<IEnumParameters>();
			for (final IEnumParameters v : (IEnumParameters[]) args[0]) {
				paramL.add(v);
			}

			return RamCacheAccess.INSTANCE.isAvailable(ramCache, paramL);
		}

		// An empty array yields false, and variables missing from the cache are skipped.
		if (matchesMethod(method, args, "isModified", Boolean.class, paramsArrayType)
				|| matchesMethod(method, args, "isModified", Boolean.class, superClassArrayType)) {

			final List<IEnumParameters> paramL = new ArrayList<IEnumParameters>();
			for (final IEnumParameters v : (IEnumParameters[]) args[0]) {
				paramL.add(v);
			}

			return RamCacheAccess.INSTANCE.isModified(ramCache, paramL);
		}

		// This form matches only an array of the concrete enum type, not an IEnumParameters[]
		// array.
		if (matchesMethod(method, args, "setModified", null, Boolean.class, paramsArrayType)) {
			final List<IEnumParameters> paramL = new ArrayList<IEnumParameters>();
			for (final IEnumParameters v : (IEnumParameters[]) args[1]) {
				paramL.add(v);
			}

			RamCacheAccess.INSTANCE.setModified(ramCache, (Boolean) args[0], paramL);

			return null;
		}

		// Single-constant form; the constant is wrapped in a one-element list.
		if (matchesMethod(method, args, "setModified", null, Boolean.class, ramEnumClass)) {
			final List<IEnumParameters> paramL = new ArrayList<IEnumParameters>();
			paramL.add((IEnumParameters) args[1]);
			RamCacheAccess.INSTANCE.setModified(ramCache, (Boolean) args[0], paramL);

			return null;
		}

		// The offset must arrive as a Long; an offset not present in the cache gives 0.
		if (matchesMethod(method, args, "getModifiedBits", null, Long.class)) {
			return RamCacheAccess.INSTANCE.getModifiedBits(ramCache, (Long) args[0]);
		}
		// Both this lookup and the size lookup return Long.MIN_VALUE for a variable missing from
		// the cache.
		if (matchesMethod(method, args, "getRamVariableOffset", null, IEnumParameters.class)) {
			return RamCacheAccess.INSTANCE.getRamVariableOffset(ramCache, (IEnumParameters) args[0]);
		}
		if (matchesMethod(method, args, "getRamVariableSize", null, IEnumParameters.class)) {
			return RamCacheAccess.INSTANCE.getRamVariableSize(ramCache, (IEnumParameters) args[0]);
		}
		if (matchesMethod(method, args, "getRamVariableValue", null, IEnumParameters.class)) {
			return readVariable(ramCache, (IEnumParameters) args[0]);
		}
		if (matchesMethod(method, args, "setRamVariableValue", null, IEnumParameters.class, HexString.class)) {
			writeVariable(ramCache, (IEnumParameters) args[0], (HexString) args[1]);
			return null;
		}
		if (matchesMethod(method, args, "isRamVariableLsbFirst", Boolean.class, IEnumParameters.class)) {
			return RamCacheAccess.INSTANCE.isRamVariableLsbFirst(ramCache, (IEnumParameters) args[0]);
		}

		// Builds a list of parameter type names such as "(Integer,byte[]," for the error; the
		// trailing comma is kept.
		StringBuilder sb = new StringBuilder("(");
		for (Class<?> clazz : method.getParameterTypes()) {
			sb.append(clazz.getSimpleName()).append(',');
		}
		throw new RamDataException(EnumRamErrorMessage.UNKNOWN_METHOD_CALLED, method.getName(), sb.toString());
	}

	/**
	 * An unknown variable gives a zero-byte HexString instead of an exception. Because
	 * useCommandStack is always false, bytes are read directly through RamValueUtil.
	 */
	private HexString readVariable(final IRamCache ramCache, final IEnumParameters parameter) {
		final IRAMValue val = ramCache.getEnumCache().get(parameter);
		if (val == null) {
			logger.debug("Variable {} is not present in RAM model.", parameter.getUniqueId());
			return new HexString(new byte[0]);
		}
		if (useCommandStack && commandStack != null) {
			final RamValueReadCommand command = new RamValueReadCommand(val);
			commandStack.execute(command);

			return new HexString(command.getReadBytes());
		} else {
			return new HexString(RamValueUtil.INSTANCE.getRamValueBytes(val));
		}
	}

	/**
	 * Checks run in this order: unknown variable, null or empty value, then size; any failure
	 * throws before anything is written.
	 */
	private void writeVariable(final IRamCache ramCache, final IEnumParameters parameter, final HexString newValue) {
		final IRAMValue val = ramCache.getEnumCache().get(parameter);
		if (val == null) {
			logger.debug("Variable {} is not present in RAM model.", parameter.getUniqueId());
			throw new RamDataException(EnumRamErrorMessage.UNKNOWN_RAM_VARIABLE, parameter.getUniqueId());
		}
		if (newValue == null || newValue.getByteCount() == 0) {
			logger.error("Given new value is null or empty");
			throw new RamDataException(EnumRamErrorMessage.EMPTY_INPUT);
		}
		// Rejects only when the value is longer than the variable and the mask is blank or has
		// fewer than two characters per value byte. Example: size 2 and a 3-byte value pass with
		// mask "FFFFFF" (6 chars, 6 needed) but fail with "FFFF".
		if (val.getSize() < newValue.getByteCount() && (!StringUtils.isNotBlank(val.getMask())
				|| val.getMask().length() < newValue.getByteCount() * 2)) {

			final String message = "Variable " + parameter.getUniqueId() + " has size " + val.getSize()
					+ ". But given newValue " + newValue.getHumanReadableString() + " has size "
					+ newValue.getByteCount();
			logger.error(message);
			throw new RamDataException(EnumRamErrorMessage.RAM_VARIABLE_SIZE_MISMATCH, parameter.getUniqueId(),
					val.getSize(), newValue.getByteCount());
		}

		// Without a command stack the call only logs and returns, leaving the cache unchanged and
		// raising no error.
		if (commandStack == null) {
			logger.error("No command stack available");
			return;
		}

		commandStack.execute(new RamValueWriteCommand(val, newValue.getByteArray()));
	}

	/**
	 * Calls the annotation's value() reflectively; reflection failures are logged and give null,
	 * while a failed cast throws ClassCastException, which is not caught.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T annotationValue(final Annotation a, final Class<T> valueType) {
		try {
			return valueType.cast(a.getClass().getMethod("value").invoke(a));
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {

			logger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Gives the proxy identity semantics: equals is true only for the same proxy instance,
	 * hashCode is the identity hash, and any other Object method returns a class-name@hash string.
	 */
	private static Object invokeObjectMethod(final Object proxy, final Method method, final Object[] args) {
		switch (method.getName()) {
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		default:
			return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
		}
	}

	@SuppressWarnings("unchecked")
	public RamProxyHandler(final IDeviceModelInternal model) {
		final DeviceRuntimeDataImpl<? extends IApplicationLayer, ?, ? extends Identifiable> runtimeData =
				(DeviceRuntimeDataImpl<? extends IApplicationLayer, ?, ? extends Identifiable>) model
						.getDeviceRuntimeData();

		// Fixed to false, so readVariable never goes through the command stack.
		useCommandStack = false;

		ramCache = model.getRamCache();
		commandStack = model.getUiCommandStack();

		ramEnumClass = model.getRamEnumClass();
		ramGetterAnnotation = model.getAnnotations().getRamGetterClass();
		ramSetterAnnotation = model.getAnnotations().getRamSetterClass();
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		final Annotation getterAnn = method.getAnnotation(ramGetterAnnotation);
		final Annotation setterAnn = method.getAnnotation(ramSetterAnnotation);

		// A method carrying both annotations is rejected before any cache access.
		if ((getterAnn != null) && (setterAnn != null)) {
			throw new InvocationTargetException(new Throwable(),
					"Getter and setter annotations are set on method " + method.getName());
		} else if ((getterAnn == null) && (setterAnn == null)) {
			// Unannotated methods declared by Object are answered locally and never reach
			// dispatchCall.
			if (method.getDeclaringClass() == Object.class) {
				return invokeObjectMethod(proxy, method, args);
			}
			return dispatchCall(method, args);
		} else if ((setterAnn != null) && (args == null)) {
			throw new InvocationTargetException(new Throwable(),
					"Setter annotation on method without parameters" + method.getName() + " is invalid!");
		} else if (setterAnn == null) {
			// getter annotation.
			final IEnumParameters var = annotationValue(getterAnn, IEnumParameters.class);
			return readVariable(ramCache, var);
		} else {
			// setter is set

			final Object val = ((args != null) && (args.length == 1)) ? args[0] : null;
			// Only a single HexString argument is written; any other setter argument falls through
			// to the exception below.
			if (val instanceof HexString) {
				final HexString hs = (HexString) val;
				final IEnumParameters var = annotationValue(setterAnn, IEnumParameters.class);

				writeVariable(ramCache, var, hs);

				return null;
			}
		}
		// Reached only by a setter-annotated call whose argument is not exactly one HexString.
		throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_VALUE);
	}
}
