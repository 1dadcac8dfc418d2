package com.bridetra.metering.izar.module.readout.api.v1r0.plugin;

import com.bridetra.metering.izar.device.plugin.DevicePlugin;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 *          <h1>Description</h1>
 *          <p>
 *          Base class for device specific api. With this class all abstraction points for a device are described.
 *          </p>
 */
public abstract class IDevicePluginSPI<T extends AbstractFrameDesc, U extends ISemanticValue> implements DevicePlugin {
   /**
    * Closes the plugin. Does nothing by default.
    */
   @Override
   public void close() {
   }

   /**
    * <h1>Description</h1> Interface for default data interpretation that will be used, do not implement!
    * 
    * @param <T>
    * @param <U>
    */
   public interface IDefaultDataInterpreter<T extends AbstractFrameDesc, U extends ISemanticValue> {
      /**
       * Default interpreter implementation.
       * 
       * @param reading
       * @param data
       * @param timePoint
       * @param decrypt
       * @param callables
       * @return the interpreted reading
       */
      <F extends T> AbstractReadingData<F, U> interpretData(AbstractReadingData<F, U> reading, byte[] data, int timePoint,
               IReadoutDecryptSPI decrypt, IInterpretCallable... callables);

   }

   /**
    * <h1>Description</h1> Interface for device description interpretation that will be used if the implementation does not provide one.
    * 
    * @param <T>
    * @param <U>
    */
   public interface IDefaultDeviceDescInterpreter<T extends AbstractFrameDesc, U extends ISemanticValue> {
      /**
       * Determines the {@link DeviceDesc} of the reading.
       * 
       * @param reading
       * @param callables
       * @return the device description containing relevant information according to defaults.
       */
      <F extends T> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, U> reading, IInterpretCallable... callables);
   }

   /**
    * <h1>Description</h1> Interface for view description retrieval that will be used if the implementation does not provide one.
    * 
    * @param <T>
    * @param <U>
    */
   public interface IDefaultViewDescGetter<T extends AbstractFrameDesc, U extends ISemanticValue> {
      /**
       * Get the {@link DeviceViewDesc} of the reading.
       *
       * @param reading is the reading set, except the DeviceViewDesc
       * @return the view description containing relevant information according to defaults.
       */
      <F extends T> DeviceViewDesc getViewDesc(AbstractReadingData<F, U> reading, IInterpretCallable... callables);
   }

   /**
    * Abstract base class for status interpreter implementation.
    * 
    * @param <T>
    * @param <U>
    */
   public static abstract class AbstractDefaultStatusInterpreter<T extends AbstractFrameDesc, U extends ISemanticValue> {
      /**
       * Determines the status of the reading.
       * 
       * @param data
       * @param callables
       * @return the list containing the status for this reading
       */
      public abstract <F extends T> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, U> data, IInterpretCallable... callables);

      /**
       * Determines the status via determineStatus and applies it to the stored reading.
       * 
       * @param data
       * @param callables
       * @return the determined status list
       */
      public final <F extends T> List<DeviceErrorDesc> interpretStatus(AbstractReadingData<F, U> data, IInterpretCallable... callables) {
         // Status is determined first so that exactly the list applied to the reading is the one
         // returned to the caller.
         final List<DeviceErrorDesc> stateList = determineStatus(data, callables);

         applyStates(data, stateList);

         return stateList;
      }

   }

   /**
    * Plugin-level counterpart of AbstractDefaultStatusInterpreter.interpretStatus. It delegates to
    * this plugin's determineStatus with the given interpreter, then applies the result in the same
    * way.
    */
   public <F extends T> List<DeviceErrorDesc> interpretStatus(AbstractReadingData<F, U> data, AbstractDefaultStatusInterpreter<T, U> interpreter,
            IInterpretCallable... callables) {
      final List<DeviceErrorDesc> stateList = determineStatus(data, interpreter, callables);

      applyStates(data, stateList);

      return stateList;
   }

   public abstract <F extends T> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, U> data, IDefaultDeviceDescInterpreter<T, U> interpreter,
            IInterpretCallable... callables);

   public abstract <F extends T> DeviceViewDesc getViewDesc(AbstractReadingData<F, U> data, IDefaultViewDescGetter<T, U> viewProvider,
            IInterpretCallable... callables);

   /**
    * The interpreter carries the default behaviour, so an implementation can delegate to it
    * instead of decoding everything itself.
    */
   public abstract <F extends T> AbstractReadingData<F, U> interpretData(AbstractReadingData<F, U> reading, byte[] data, int timePoint,
            IReadoutDecryptSPI decrypt, IDefaultDataInterpreter<T, U> interpreter, IInterpretCallable... callables);

   public abstract <F extends T> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, U> data, AbstractDefaultStatusInterpreter<T, U> interpreter,
            IInterpretCallable... callables);

   /**
    * A null or empty list leaves the reading untouched. Otherwise the states go both into the
    * frame description and into the current measurement of the main source.
    */
   private static <F extends AbstractFrameDesc, U extends ISemanticValue> void applyStates(final AbstractReadingData<F, U> data, List<DeviceErrorDesc> stateList) {
      if (stateList != null && !stateList.isEmpty()) {
         applyStatesToFrameDescription(data, stateList);
         MeasurementSource src = data.getMainMeasurementSource();
         // Creating time point 0 for the meter id is relied on to set up a main measurement
         // source, which is why src is read again afterwards.
         if (src == null) {
            data.getOrCreateTimePoint4Uid(0, data.getFrameDescription().getMeterId());
            src = data.getMainMeasurementSource();
         }
         Measurement<U> m = data.getMeasurementsCurrent(src);
         // If the source has no current measurement, time point 0 for the meter is created and
         // receives the states instead.
         if (m == null)
            m = data.getOrCreateTimePoint4Uid(0, data.getFrameDescription().getMeterId());

         m.addAllDeviceStates(stateList);
      }
   }

   /**
    * Apply states to frame description: merges the existing errors and the given states without duplicates and sets the
    * result as list to the frame description.
    * 
    * @param data
    * @param stateList
    */
   public static <U extends ISemanticValue, F extends AbstractFrameDesc> void applyStatesToFrameDescription(AbstractReadingData<F, U> data,
            List<DeviceErrorDesc> stateList) {
      // This list must not be null, because the HashSet constructor throws NullPointerException on
      // null.
      final List<DeviceErrorDesc> errorDescs = data.getFrameDescription().getErrorDesc();
      // Duplicates are removed by DeviceErrorDesc equals/hashCode. Existing [A, B] merged with [B,
      // C] gives {A, B, C}, and the order is not kept because HashSet order is unspecified.
      final Set<DeviceErrorDesc> set = new HashSet<>(errorDescs);
      set.addAll(stateList);
      /*
       * Clear the error descriptions first, then set the merged list
       */
      data.getFrameDescription().setErrorDescs(Collections.<DeviceErrorDesc> emptyList());

      // A new LinkedList is built from the set, so the frame description never receives the set
      // itself.
      data.getFrameDescription().setErrorDescs(new LinkedList<>(set));
   }
}
