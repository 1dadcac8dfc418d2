/*
 * Declares the Dagger Hilt component tree for the application as abstract classes, one for each
 * Hilt scope: singleton, activity-retained, activity, fragment, view, view-with-fragment,
 * view-model and service. Each class implements its scope's component interface along with the
 * injector interfaces of the Android classes injected in that scope, so a single component can
 * inject all of them. Each also carries the builder entry points a parent scope uses to create its
 * child scope. An injected activity, fragment or service has its injector listed in the class for
 * its scope.
 */
package com.norvezo.reader;

import com.norvezo.opticalscanner.activity.BarcodeScanningActivity_GeneratedInjector;
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity_GeneratedInjector;
import com.norvezo.reader.tortetix.service.TorteTixService_GeneratedInjector;
import com.norvezo.reader.tortetix.status.TorteTixStatusActivity_GeneratedInjector;
import com.norvezo.reader.location.LocationTraceService_GeneratedInjector;
import com.norvezo.reader.rdc.activity.RdcActivity_GeneratedInjector;
import com.norvezo.reader.screens.devoptions.DevOptionsActivity_GeneratedInjector;
import com.norvezo.reader.screens.scheduleselection.ScheduleListActivity_GeneratedInjector;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment_GeneratedInjector;
import com.norvezo.reader.bravarix.BravaRixActivity_GeneratedInjector;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneMonitorService_GeneratedInjector;
import com.norvezo.syvivik.activity.GroupSkipActivity_GeneratedInjector;
import com.norvezo.syvivik.activity.GarraLinActivity_GeneratedInjector;
import com.norvezo.syvivik.activity.LocateMeterActivity_GeneratedInjector;
import com.norvezo.syvivik.activity.MeterGpsActivity_GeneratedInjector;
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity_GeneratedInjector;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity_GeneratedInjector;
import com.norvezo.syvivik.activity.hardware.LorsaRelActivity_GeneratedInjector;
import com.norvezo.syvivik.composable.SyviVikActivity_GeneratedInjector;
import com.norvezo.workflow.activity.WorkflowActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ReaderApplicationImpl_HiltComponents {
  /**
   * The private constructor means this class serves only as a holder for the nested component
   * classes.
   */
  private ReaderApplicationImpl_HiltComponents() {}

  /**
   * Lists no injectors, only the component interface for views created inside fragments.
   */
  public abstract static class ViewWithFragmentComponentImpl implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Injects ScheduleListFragment, supplies view-model factories to fragments, and can build
   * view-with-fragment components.
   */
  public abstract static class FragmentComponentImpl implements ScheduleListFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * Lists no injected views, only the plain view component.
   */
  public abstract static class ViewComponentImpl implements ViewComponent, GeneratedComponent {
  }

  /**
   * Exposes view-model factories to HiltViewModelFactory so that injected view models can be
   * created.
   */
  public abstract static class ViewModelComponentImpl implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  /**
   * Injects the sixteen activities listed. It also provides activity view-model factories and
   * builds fragment and view components for those activities.
   */
  public abstract static class ActivityComponentImpl implements BarcodeScanningActivity_GeneratedInjector,
      PhotoCaptureActivity_GeneratedInjector, TorteTixStatusActivity_GeneratedInjector,
      RdcActivity_GeneratedInjector, DevOptionsActivity_GeneratedInjector,
      ScheduleListActivity_GeneratedInjector, BravaRixActivity_GeneratedInjector,
      GroupSkipActivity_GeneratedInjector, GarraLinActivity_GeneratedInjector,
      LocateMeterActivity_GeneratedInjector, MeterGpsActivity_GeneratedInjector,
      ReviewAndSavePhotoActivity_GeneratedInjector, RadianConfigurationActivity_GeneratedInjector,
      LorsaRelActivity_GeneratedInjector, SyviVikActivity_GeneratedInjector,
      WorkflowActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * Retained components survive configuration changes. This one builds activity components and
   * exposes the retained lifecycle.
   */
  public abstract static class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * Injects the three services listed and nothing else.
   */
  public abstract static class ServiceComponentImpl implements TorteTixService_GeneratedInjector,
      LocationTraceService_GeneratedInjector, SafeguardZoneMonitorService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
  }

  /**
   * The root of the tree. It injects the application class, builds activity-retained and service
   * components, and exposes the fragment getContext flag.
   */
  public abstract static class SingletonComponentImpl implements ReaderApplicationImpl_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
