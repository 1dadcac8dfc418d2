package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util.IRamFactory;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.UiPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class RamPackageImpl extends EPackageImpl
{
   /**
    * The package name.
    */
   public static final String eNAME = "ram";

   /**
    * The package namespace URI.
    */
   public static final String eNS_URI = "http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ram";

   /**
    * The package namespace name.
    */
   public static final String eNS_PREFIX = "com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram";

   /**
    * The singleton instance of the package.
    */
   public static final RamPackageImpl eINSTANCE = com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl.init();

   /**
    * The meta object id for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache <em>Ram Cache</em>}' class.
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRamCache()
    */
   public static final int RAM_CACHE = 0;

   /**
    * The feature id for the '<em><b>RAM Values</b></em>' containment reference list.
    */
   public static final int RAM_CACHE__RAM_VALUES = 0;

   /**
    * The feature id for the '<em><b>Name Cache</b></em>' map.
    */
   public static final int RAM_CACHE__NAME_CACHE = 1;

   /**
    * The feature id for the '<em><b>Enum Cache</b></em>' map.
    */
   public static final int RAM_CACHE__ENUM_CACHE = 2;

   /**
    * The feature id for the '<em><b>Offset RAM Byte Value Cache</b></em>' map.
    */
   public static final int RAM_CACHE__OFFSET_RAM_BYTE_VALUE_CACHE = 3;

   /**
    * The feature id for the '<em><b>Loaded Device Data Names</b></em>' attribute list.
    */
   public static final int RAM_CACHE__LOADED_DEVICE_DATA_NAMES = 4;

   /**
    * The feature id for the '<em><b>Name To Roles Read</b></em>' map.
    */
   public static final int RAM_CACHE__NAME_TO_ROLES_READ = 5;

   /**
    * The feature id for the '<em><b>Name To Roles Write</b></em>' map.
    */
   public static final int RAM_CACHE__NAME_TO_ROLES_WRITE = 6;

   /**
    * The number of structural features of the '<em>Ram Cache</em>' class.
    */
   public static final int RAM_CACHE_FEATURE_COUNT = 7;

   /**
    * The meta object id for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue <em>RAM Value</em>}' class.
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRAMValue()
    */
   public static final int RAM_VALUE = 1;

   /**
    * The feature id for the '<em><b>Name</b></em>' attribute.
    */
   public static final int RAM_VALUE__NAME = 0;

   /**
    * The feature id for the '<em><b>Offset</b></em>' attribute.
    */
   public static final int RAM_VALUE__OFFSET = 1;

   /**
    * The feature id for the '<em><b>Size</b></em>' attribute.
    */
   public static final int RAM_VALUE__SIZE = 2;

   /**
    * The feature id for the '<em><b>Mask</b></em>' attribute.
    */
   public static final int RAM_VALUE__MASK = 3;

   /**
    * The feature id for the '<em><b>Byte Order</b></em>' attribute.
    */
   public static final int RAM_VALUE__BYTE_ORDER = 4;

   /**
    * The feature id for the '<em><b>Documentation</b></em>' attribute.
    */
   public static final int RAM_VALUE__DOCUMENTATION = 5;

   /**
    * The feature id for the '<em><b>Read By Parameter</b></em>' reference list.
    */
   public static final int RAM_VALUE__READ_BY_PARAMETER = 6;

   /**
    * The feature id for the '<em><b>Written By Parameter</b></em>' reference list.
    */
   public static final int RAM_VALUE__WRITTEN_BY_PARAMETER = 7;

   /**
    * The feature id for the '<em><b>Consists Of</b></em>' reference list.
    */
   public static final int RAM_VALUE__CONSISTS_OF = 8;

   /**
    * The feature id for the '<em><b>Calculated Mask</b></em>' attribute.
    */
   public static final int RAM_VALUE__CALCULATED_MASK = 9;

   /**
    * The feature id for the '<em><b>Enum</b></em>' attribute.
    */
   public static final int RAM_VALUE__ENUM = 10;

   /**
    * The number of structural features of the '<em>RAM Value</em>' class.
    */
   public static final int RAM_VALUE_FEATURE_COUNT = 11;

   /**
    * The meta object id for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue <em>RAM Byte Value</em>}' class.
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRAMByteValue()
    */
   public static final int RAM_BYTE_VALUE = 2;

   /**
    * The feature id for the '<em><b>Offset</b></em>' attribute.
    */
   public static final int RAM_BYTE_VALUE__OFFSET = 0;

   /**
    * The feature id for the '<em><b>Value</b></em>' attribute.
    */
   public static final int RAM_BYTE_VALUE__VALUE = 1;

   /**
    * The feature id for the '<em><b>Modified Bits</b></em>' attribute.
    */
   public static final int RAM_BYTE_VALUE__MODIFIED_BITS = 2;

   /**
    * The feature id for the '<em><b>Part Of</b></em>' reference list.
    */
   public static final int RAM_BYTE_VALUE__PART_OF = 3;

   /**
    * The number of structural features of the '<em>RAM Byte Value</em>' class.
    */
   public static final int RAM_BYTE_VALUE_FEATURE_COUNT = 4;

   /**
    * The meta object id for the '{@link java.util.Map.Entry <em>Offset To RAM Byte Value</em>}' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getOffsetToRAMByteValue()
    */
   public static final int OFFSET_TO_RAM_BYTE_VALUE = 3;

   /**
    * The feature id for the '<em><b>Key</b></em>' attribute.
    */
   public static final int OFFSET_TO_RAM_BYTE_VALUE__KEY = 0;

   /**
    * The feature id for the '<em><b>Value</b></em>' reference.
    */
   public static final int OFFSET_TO_RAM_BYTE_VALUE__VALUE = 1;

   /**
    * The number of structural features of the '<em>Offset To RAM Byte Value</em>' class.
    */
   public static final int OFFSET_TO_RAM_BYTE_VALUE_FEATURE_COUNT = 2;

   /**
    * The meta object id for the '{@link java.util.Map.Entry <em>Name To RAM Value</em>}' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getNameToRAMValue()
    */
   public static final int NAME_TO_RAM_VALUE = 4;

   /**
    * The feature id for the '<em><b>Key</b></em>' attribute.
    */
   public static final int NAME_TO_RAM_VALUE__KEY = 0;

   /**
    * The feature id for the '<em><b>Value</b></em>' reference.
    */
   public static final int NAME_TO_RAM_VALUE__VALUE = 1;

   /**
    * The number of structural features of the '<em>Name To RAM Value</em>' class.
    */
   public static final int NAME_TO_RAM_VALUE_FEATURE_COUNT = 2;

   /**
    * The meta object id for the '{@link java.util.Map.Entry <em>Enum To RAM Value</em>}' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getEnumToRAMValue()
    */
   public static final int ENUM_TO_RAM_VALUE = 5;

   /**
    * The feature id for the '<em><b>Key</b></em>' attribute.
    */
   public static final int ENUM_TO_RAM_VALUE__KEY = 0;

   /**
    * The feature id for the '<em><b>Value</b></em>' reference.
    */
   public static final int ENUM_TO_RAM_VALUE__VALUE = 1;

   /**
    * The number of structural features of the '<em>Enum To RAM Value</em>' class.
    */
   public static final int ENUM_TO_RAM_VALUE_FEATURE_COUNT = 2;

   /**
    * The meta object id for the '{@link java.util.Map.Entry <em>Name To Role List</em>}' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getNameToRoleList()
    */
   public static final int NAME_TO_ROLE_LIST = 6;

   /**
    * The feature id for the '<em><b>Key</b></em>' attribute.
    */
   public static final int NAME_TO_ROLE_LIST__KEY = 0;

   /**
    * The feature id for the '<em><b>Value</b></em>' attribute list.
    */
   public static final int NAME_TO_ROLE_LIST__VALUE = 1;

   /**
    * The number of structural features of the '<em>Name To Role List</em>' class.
    */
   public static final int NAME_TO_ROLE_LIST_FEATURE_COUNT = 2;

   /**
    * The meta object id for the '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType <em>Data Order Type</em>}' data type.
    * @see com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getDataOrderType()
    */
   public static final int DATA_ORDER_TYPE = 7;

   /**
    * The meta object id for the '{@link com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole <em>Enum User Role</em>}' data type.
    * @see com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getEnumUserRole()
    */
   public static final int ENUM_USER_ROLE = 8;

   /**
    * This is static and process-wide. After the first init() every caller gets the registry entry,
    * even if a different instance was put there later.
    */
   private static boolean isInited;

   /**
    * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
    * 
    * <p>This method is used to initialize {@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#eINSTANCE} when that field is accessed.
    * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
    * @see #eNS_URI
    * @see #createPackageContents()
    * @see #initializePackageContents()
    */
   public static RamPackageImpl init()
   {
      // Once the package has been built, later calls skip all setup and return whatever the global
      // registry now holds under the namespace URI. A repeated call therefore never builds a
      // second package.
      if (isInited) return (RamPackageImpl)EPackage.Registry.INSTANCE.getEPackage(RamPackageImpl.eNS_URI);

      // Obtain or create and register package
      Object registeredRamPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
      // If the registry already holds an instance of this class under the URI, that instance is
      // reused. Otherwise a new one is built, and its constructor registers it under the URI.
      RamPackageImpl theRamPackage = registeredRamPackage instanceof RamPackageImpl ? (RamPackageImpl)registeredRamPackage : new RamPackageImpl();

      // The flag is set before the parameter and ui packages are touched. If their static
      // initialisation calls back into init(), the call returns the half-built, already registered
      // package at the guard above instead of recursing.
      isInited = true;

      // Obtain or create and register interdependencies
      Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/ui");
      // A registered ui package is reused if present. Otherwise reading UiPackageImpl.eINSTANCE
      // forces that package's own static initialisation.
      UiPackageImpl theUiPackage = (UiPackageImpl)(registeredPackage instanceof UiPackageImpl ? registeredPackage : UiPackageImpl.eINSTANCE);
      registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/parameter");
      // The parameter package must resolve here. Its classifiers and features are wired into the
      // RAM value and enum map entry features during initialisation below.
      ParameterPackageImpl theParameterPackage = (ParameterPackageImpl)(registeredPackage instanceof ParameterPackageImpl ? registeredPackage : ParameterPackageImpl.eINSTANCE);

      // Create package meta-data objects
      theRamPackage.createPackageContents();
      // All three packages create their meta-objects before any of them initialises.
      // Initialisation of this package looks up parameter package features such as ParameterValue
      // ReadsRam, so those must already exist. Each create call is guarded and does nothing on a
      // second call.
      theUiPackage.createPackageContents();
      theParameterPackage.createPackageContents();

      // Initialize created meta-data
      theRamPackage.initializePackageContents();
      // Initialisation runs only after every package has its contents, so cross-package references
      // and opposites resolve to existing objects. Each call is guarded and does nothing on a
      // second call.
      theUiPackage.initializePackageContents();
      theParameterPackage.initializePackageContents();

      // Mark meta-data to indicate it can't be changed
      theRamPackage.freeze();

      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put(RamPackageImpl.eNS_URI, theRamPackage);
      // The returned package has been frozen, so its meta-model must not be changed after this
      // point.
      return theRamPackage;
   }


   /**
    * The meta object for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache <em>Ram Cache</em>}' class.
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRamCache()
    */
   private EClass ramCacheEClass = null;

   /**
    * The meta object for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue <em>RAM Value</em>}' class.
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRAMValue()
    */
   private EClass ramValueEClass = null;

   /**
    * The meta object for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue <em>RAM Byte Value</em>}' class.
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRAMByteValue()
    */
   private EClass ramByteValueEClass = null;

   /**
    * The meta object for the '<em>Offset To RAM Byte Value</em>' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getOffsetToRAMByteValue()
    */
   private EClass offsetToRAMByteValueEClass = null;

   /**
    * The meta object for the '<em>Name To RAM Value</em>' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getNameToRAMValue()
    */
   private EClass nameToRAMValueEClass = null;

   /**
    * The meta object for the '<em>Enum To RAM Value</em>' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getEnumToRAMValue()
    */
   private EClass enumToRAMValueEClass = null;

   /**
    * The meta object for the '<em>Name To Role List</em>' class.
    * @see java.util.Map.Entry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getNameToRoleList()
    */
   private EClass nameToRoleListEClass = null;

   /**
    * The meta object for the '<em>Data Order Type</em>' data type.
    * @see com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getDataOrderType()
    */
   private EDataType dataOrderTypeEDataType = null;

   /**
    * The meta object for the '<em>Enum User Role</em>' data type.
    * @see com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getEnumUserRole()
    */
   private EDataType enumUserRoleEDataType = null;

   /**
    * Creates an instance of the model <b>Package</b>, registered with
    * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
    * package URI value.
    * <p>Note: the correct way to create the package is via the static
    * factory method {@link #init init()}, which also performs
    * initialization of the package, or returns the registered package,
    * if one already exists.
    * @see org.eclipse.emf.ecore.EPackage.Registry
    * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#eNS_URI
    * @see #init()
    */
   private RamPackageImpl()
   {
      // The factory singleton is bound here, and the superclass constructor registers this package
      // under eNS_URI. Direct construction outside init() would register an empty, uninitialised
      // package.
      super(eNS_URI, (EFactory)com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util.IRamFactory.INSTANCE);
   }

   /**
    * This returns null until createPackageContents has run. Code reached through the Literals
    * interface or eINSTANCE always sees a filled value.
    */
   public EClass getRamCache()
   {
      return ramCacheEClass;
   }

   public EReference getRamCache_RAMValues()
   {
      // This is a positional lookup into the class's feature list. Index 0 is valid only because
      // RAM_CACHE__RAM_VALUES was created first.
      return (EReference)ramCacheEClass.getEStructuralFeatures().get(0);
   }

   public EReference getRamCache_NameCache()
   {
      return (EReference)ramCacheEClass.getEStructuralFeatures().get(1);
   }

   public EReference getRamCache_EnumCache()
   {
      return (EReference)ramCacheEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRamCache_OffsetRAMByteValueCache()
   {
      return (EReference)ramCacheEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getRamCache_LoadedDeviceDataNames()
   {
      // The cast is to EAttribute because LoadedDeviceDataNames was created with createEAttribute,
      // unlike its neighbours.
      return (EAttribute)ramCacheEClass.getEStructuralFeatures().get(4);
   }

   public EReference getRamCache_NameToRolesRead()
   {
      return (EReference)ramCacheEClass.getEStructuralFeatures().get(5);
   }

   public EReference getRamCache_NameToRolesWrite()
   {
      return (EReference)ramCacheEClass.getEStructuralFeatures().get(6);
   }


   public EClass getRAMValue()
   {
      return ramValueEClass;
   }

   public EAttribute getRAMValue_Name()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRAMValue_Offset()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRAMValue_Size()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getRAMValue_Mask()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getRAMValue_ByteOrder()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getRAMValue_Documentation()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(5);
   }

   public EReference getRAMValue_ReadByParameter()
   {
      return (EReference)ramValueEClass.getEStructuralFeatures().get(6);
   }

   public EReference getRAMValue_WrittenByParameter()
   {
      return (EReference)ramValueEClass.getEStructuralFeatures().get(7);
   }

   public EReference getRAMValue_ConsistsOf()
   {
      return (EReference)ramValueEClass.getEStructuralFeatures().get(8);
   }

   public EAttribute getRAMValue_CalculatedMask()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(9);
   }

   public EAttribute getRAMValue_Enum()
   {
      return (EAttribute)ramValueEClass.getEStructuralFeatures().get(10);
   }


   public EClass getRAMByteValue()
   {
      return ramByteValueEClass;
   }

   public EAttribute getRAMByteValue_Offset()
   {
      return (EAttribute)ramByteValueEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRAMByteValue_Value()
   {
      return (EAttribute)ramByteValueEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getRAMByteValue_ModifiedBits()
   {
      return (EAttribute)ramByteValueEClass.getEStructuralFeatures().get(2);
   }

   public EReference getRAMByteValue_PartOf()
   {
      return (EReference)ramByteValueEClass.getEStructuralFeatures().get(3);
   }


   public EClass getOffsetToRAMByteValue()
   {
      return offsetToRAMByteValueEClass;
   }

   public EAttribute getOffsetToRAMByteValue_Key()
   {
      return (EAttribute)offsetToRAMByteValueEClass.getEStructuralFeatures().get(0);
   }

   public EReference getOffsetToRAMByteValue_Value()
   {
      return (EReference)offsetToRAMByteValueEClass.getEStructuralFeatures().get(1);
   }


   public EClass getNameToRAMValue()
   {
      return nameToRAMValueEClass;
   }

   public EAttribute getNameToRAMValue_Key()
   {
      return (EAttribute)nameToRAMValueEClass.getEStructuralFeatures().get(0);
   }

   public EReference getNameToRAMValue_Value()
   {
      return (EReference)nameToRAMValueEClass.getEStructuralFeatures().get(1);
   }


   public EClass getEnumToRAMValue()
   {
      return enumToRAMValueEClass;
   }

   public EAttribute getEnumToRAMValue_Key()
   {
      return (EAttribute)enumToRAMValueEClass.getEStructuralFeatures().get(0);
   }

   public EReference getEnumToRAMValue_Value()
   {
      return (EReference)enumToRAMValueEClass.getEStructuralFeatures().get(1);
   }


   public EClass getNameToRoleList()
   {
      return nameToRoleListEClass;
   }

   public EAttribute getNameToRoleList_Key()
   {
      return (EAttribute)nameToRoleListEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getNameToRoleList_Value()
   {
      return (EAttribute)nameToRoleListEClass.getEStructuralFeatures().get(1);
   }


   public EDataType getDataOrderType()
   {
      return dataOrderTypeEDataType;
   }

   public EDataType getEnumUserRole()
   {
      return enumUserRoleEDataType;
   }


   public IRamFactory getRamFactory()
   {
      // The cast holds only because the constructor passed the IRamFactory singleton as this
      // package's factory.
      return (IRamFactory)getEFactoryInstance();
   }

   /**
    * This is a per-instance guard, so createPackageContents may be called both from this package's
    * init() and from a dependent package's init() without duplicating meta-objects.
    */
   private boolean isCreated = false;

   /**
    * Creates the meta-model objects for the package.  This method is
    * guarded to have no affect on any invocation but its first.
    */
   public void createPackageContents()
   {
      // A second call returns immediately. Without this guard it would append a second set of
      // classes and break every index-based getter.
      if (isCreated) return;
      isCreated = true;

      // Create classes and their features
      ramCacheEClass = createEClass(RAM_CACHE);
      // Features are created in feature-id order. The getters read them back by position, so the
      // call order here must match the RAM_CACHE__* constants and the indexes in the getters.
      createEReference(ramCacheEClass, RAM_CACHE__RAM_VALUES);
      createEReference(ramCacheEClass, RAM_CACHE__NAME_CACHE);
      createEReference(ramCacheEClass, RAM_CACHE__ENUM_CACHE);
      createEReference(ramCacheEClass, RAM_CACHE__OFFSET_RAM_BYTE_VALUE_CACHE);
      // Index 4 is the only attribute among the cache's features. Its getter casts to EAttribute
      // while the others cast to EReference, so reordering would cause a ClassCastException.
      createEAttribute(ramCacheEClass, RAM_CACHE__LOADED_DEVICE_DATA_NAMES);
      createEReference(ramCacheEClass, RAM_CACHE__NAME_TO_ROLES_READ);
      createEReference(ramCacheEClass, RAM_CACHE__NAME_TO_ROLES_WRITE);

      // Classes are created in meta-object-id order 0 to 6, followed by the two data types 7 and
      // 8. Inserting a class elsewhere shifts every later id.
      ramValueEClass = createEClass(RAM_VALUE);
      createEAttribute(ramValueEClass, RAM_VALUE__NAME);
      createEAttribute(ramValueEClass, RAM_VALUE__OFFSET);
      createEAttribute(ramValueEClass, RAM_VALUE__SIZE);
      createEAttribute(ramValueEClass, RAM_VALUE__MASK);
      createEAttribute(ramValueEClass, RAM_VALUE__BYTE_ORDER);
      createEAttribute(ramValueEClass, RAM_VALUE__DOCUMENTATION);
      createEReference(ramValueEClass, RAM_VALUE__READ_BY_PARAMETER);
      createEReference(ramValueEClass, RAM_VALUE__WRITTEN_BY_PARAMETER);
      // ConsistsOf sits at index 8 and CalculatedMask at 9, matching RAM_VALUE__CONSISTS_OF and
      // RAM_VALUE__CALCULATED_MASK.
      createEReference(ramValueEClass, RAM_VALUE__CONSISTS_OF);
      createEAttribute(ramValueEClass, RAM_VALUE__CALCULATED_MASK);
      createEAttribute(ramValueEClass, RAM_VALUE__ENUM);

      ramByteValueEClass = createEClass(RAM_BYTE_VALUE);
      createEAttribute(ramByteValueEClass, RAM_BYTE_VALUE__OFFSET);
      createEAttribute(ramByteValueEClass, RAM_BYTE_VALUE__VALUE);
      createEAttribute(ramByteValueEClass, RAM_BYTE_VALUE__MODIFIED_BITS);
      createEReference(ramByteValueEClass, RAM_BYTE_VALUE__PART_OF);

      offsetToRAMByteValueEClass = createEClass(OFFSET_TO_RAM_BYTE_VALUE);
      createEAttribute(offsetToRAMByteValueEClass, OFFSET_TO_RAM_BYTE_VALUE__KEY);
      createEReference(offsetToRAMByteValueEClass, OFFSET_TO_RAM_BYTE_VALUE__VALUE);

      nameToRAMValueEClass = createEClass(NAME_TO_RAM_VALUE);
      createEAttribute(nameToRAMValueEClass, NAME_TO_RAM_VALUE__KEY);
      createEReference(nameToRAMValueEClass, NAME_TO_RAM_VALUE__VALUE);

      enumToRAMValueEClass = createEClass(ENUM_TO_RAM_VALUE);
      createEAttribute(enumToRAMValueEClass, ENUM_TO_RAM_VALUE__KEY);
      createEReference(enumToRAMValueEClass, ENUM_TO_RAM_VALUE__VALUE);

      nameToRoleListEClass = createEClass(NAME_TO_ROLE_LIST);
      createEAttribute(nameToRoleListEClass, NAME_TO_ROLE_LIST__KEY);
      createEAttribute(nameToRoleListEClass, NAME_TO_ROLE_LIST__VALUE);

      // Create data types
      dataOrderTypeEDataType = createEDataType(DATA_ORDER_TYPE);
      enumUserRoleEDataType = createEDataType(ENUM_USER_ROLE);
   }

   /**
    * This is a per-instance guard, separate from isCreated, so initialisation can be requested by
    * several packages' init() calls but runs once.
    */
   private boolean isInitialized = false;

   /**
    * Complete the initialization of the package and its meta-model.  This
    * method is guarded to have no affect on any invocation but its first.
    */
   public void initializePackageContents()
   {
      // A repeat call returns early. Running again would re-set names, types and bounds on a
      // package that may already be frozen.
      if (isInitialized) return;
      isInitialized = true;

      // Initialize package
      setName(eNAME);
      setNsPrefix(eNS_PREFIX);
      setNsURI(eNS_URI);

      // Obtain other dependent packages
      ParameterPackageImpl theParameterPackage = (ParameterPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://com/bridetra/metering/izar/module/internal/iface/runtimemodel/parameter");

      // Initialize classes and features; add operations and parameters
      initEClass(ramCacheEClass, IRamCache.class, "RamCache", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // RAMValues is a containment list with an unbounded upper bound (-1), so the cache owns its
      // RAM values. An empty list is allowed.
      initEReference(getRamCache_RAMValues(), this.getRAMValue(), null, "RAMValues", null, 0, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // NameCache, EnumCache and OffsetRAMByteValueCache are containment lists of Map.Entry
      // classes. EMF exposes features shaped this way as maps, so each key appears at most once
      // per cache.
      initEReference(getRamCache_NameCache(), getNameToRAMValue(), null, "NameCache", null, 0, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getRamCache_EnumCache(), getEnumToRAMValue(), null, "EnumCache", null, 0, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getRamCache_OffsetRAMByteValueCache(), getOffsetToRAMByteValue(), null, "OffsetRAMByteValueCache", null, 0, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The lower bound is 1, so the model is valid only with at least one loaded device data
      // name. Uniqueness rejects duplicate names.
      initEAttribute(getRamCache_LoadedDeviceDataNames(), ecorePackage.getEString(), "LoadedDeviceDataNames", null, 1, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The read and write role maps share the NameToRoleList entry class but are separate
      // containment features, so one name can carry different role lists for reading and for
      // writing.
      initEReference(getRamCache_NameToRolesRead(), getNameToRoleList(), null, "NameToRolesRead", null, 0, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getRamCache_NameToRolesWrite(), getNameToRoleList(), null, "NameToRolesWrite", null, 0, -1, IRamCache.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(ramValueEClass, IRAMValue.class, "RAMValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Name is required (1..1).
      initEAttribute(getRAMValue_Name(), ecorePackage.getEString(), "Name", null, 1, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Offset and Size are stored as long here, unlike the Integer offset of a byte value.
      initEAttribute(getRAMValue_Offset(), ecorePackage.getELong(), "Offset", null, 1, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getRAMValue_Size(), ecorePackage.getELong(), "Size", null, 0, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getRAMValue_Mask(), ecorePackage.getEString(), "Mask", null, 0, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The default "LSB_First" is a literal string. It is converted through the DataOrderType
      // data type when the default is read, so it must stay a literal that conversion accepts.
      initEAttribute(getRAMValue_ByteOrder(), this.getDataOrderType(), "ByteOrder", "LSB_First", 1, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Documentation is the only unsettable attribute here, so an explicitly set value can be
      // told apart from the default through isSet and unset.
      initEAttribute(getRAMValue_Documentation(), ecorePackage.getEString(), "Documentation", "", 0, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // This link is bidirectional with ParameterValue ReadsRam in the parameter package. Changing
      // either end updates the other. It is not containment, so parameter values are owned
      // elsewhere.
      initEReference(getRAMValue_ReadByParameter(), theParameterPackage.getParameterValue(), theParameterPackage.getParameterValue_ReadsRam(), "ReadByParameter", null, 0, -1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // WrittenByParameter is declared not changeable. It is the opposite of ParameterValue
      // WritesRam and gets filled from that side, not through a setter on the RAM value.
      initEReference(getRAMValue_WrittenByParameter(), theParameterPackage.getParameterValue(), theParameterPackage.getParameterValue_WritesRam(), "WrittenByParameter", null, 0, -1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // ConsistsOf requires at least one byte value and is the opposite of RAMByteValue PartOf.
      // Both ends are many-valued, so one byte can belong to several RAM values.
      initEReference(getRAMValue_ConsistsOf(), this.getRAMByteValue(), this.getRAMByteValue_PartOf(), "ConsistsOf", null, 1, -1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // CalculatedMask is derived, volatile and not changeable. No field stores it; the value is
      // computed by the implementation class on each read.
      initEAttribute(getRAMValue_CalculatedMask(), ecorePackage.getEByteArray(), "CalculatedMask", null, 1, 1, IRAMValue.class, !IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
      // Enum is marked as the ID attribute of RAMValue, and its type comes from the parameter
      // package. It is also the key type of the EnumCache entries.
      initEAttribute(getRAMValue_Enum(), theParameterPackage.getIEnumParameters(), "Enum", null, 1, 1, IRAMValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // RAMByteValue instances are not contained by any feature in this package. ConsistsOf,
      // PartOf and the offset map entry only refer to them.
      initEClass(ramByteValueEClass, IRAMByteValue.class, "RAMByteValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The byte offset is a boxed Integer and the ID attribute of the class. The
      // OffsetToRAMByteValue key uses the same boxed type.
      initEAttribute(getRAMByteValue_Offset(), ecorePackage.getEIntegerObject(), "Offset", null, 1, 1, IRAMByteValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Value and ModifiedBits are Java bytes, so they are signed and range from -128 to 127. A
      // bit pattern with the top bit set reads back negative, for example 0x80 reads as -128.
      initEAttribute(getRAMByteValue_Value(), ecorePackage.getEByte(), "Value", null, 1, 1, IRAMByteValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getRAMByteValue_ModifiedBits(), ecorePackage.getEByte(), "ModifiedBits", null, 1, 1, IRAMByteValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getRAMByteValue_PartOf(), this.getRAMValue(), this.getRAMValue_ConsistsOf(), "PartOf", null, 0, -1, IRAMByteValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // The map entry classes use Map.Entry as their instance class and are not generated, which
      // is the shape EMF needs to treat the containing features as EMaps. Their features must be
      // named "key" and "value" for that to work.
      initEClass(offsetToRAMByteValueEClass, Map.Entry.class, "OffsetToRAMByteValue", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getOffsetToRAMByteValue_Key(), ecorePackage.getEIntegerObject(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The entry only references its byte value and does not own it. Removing the entry does not
      // remove the byte value.
      initEReference(getOffsetToRAMByteValue_Value(), this.getRAMByteValue(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(nameToRAMValueEClass, Map.Entry.class, "NameToRAMValue", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getNameToRAMValue_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // NameToRAMValue and EnumToRAMValue entries point at RAM values already contained in
      // RAMValues. Removing an entry leaves the RAM value in place.
      initEReference(getNameToRAMValue_Value(), this.getRAMValue(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(enumToRAMValueEClass, Map.Entry.class, "EnumToRAMValue", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getEnumToRAMValue_Key(), theParameterPackage.getIEnumParameters(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getEnumToRAMValue_Value(), this.getRAMValue(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(nameToRoleListEClass, Map.Entry.class, "NameToRoleList", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getNameToRoleList_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The role list has a lower bound of 0, so a name may be mapped to an empty role list.
      // Uniqueness drops a repeated role.
      initEAttribute(getNameToRoleList_Value(), this.getEnumUserRole(), "value", null, 0, -1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Initialize data types
      initEDataType(dataOrderTypeEDataType, DataOrderType.class, "DataOrderType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
      initEDataType(enumUserRoleEDataType, EnumUserRole.class, "EnumUserRole", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

      // Create resource
      createResource(eNS_URI);
   }

   /**
    * Each constant here reads eINSTANCE. Touching any literal first triggers the package's full
    * init(), so the values are never null.
    */
   public interface Literals 
   {
      /**
       * The meta object literal for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache <em>Ram Cache</em>}' class.
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRamCache()
       */
      public static final EClass RAM_CACHE = eINSTANCE.getRamCache();

      /**
       * The meta object literal for the '<em><b>RAM Values</b></em>' containment reference list feature.
       */
      public static final EReference RAM_CACHE__RAM_VALUES = eINSTANCE.getRamCache_RAMValues();

      /**
       * The meta object literal for the '<em><b>Name Cache</b></em>' map feature.
       */
      public static final EReference RAM_CACHE__NAME_CACHE = eINSTANCE.getRamCache_NameCache();

      /**
       * The meta object literal for the '<em><b>Enum Cache</b></em>' map feature.
       */
      public static final EReference RAM_CACHE__ENUM_CACHE = eINSTANCE.getRamCache_EnumCache();

      /**
       * The meta object literal for the '<em><b>Offset RAM Byte Value Cache</b></em>' map feature.
       */
      public static final EReference RAM_CACHE__OFFSET_RAM_BYTE_VALUE_CACHE = eINSTANCE.getRamCache_OffsetRAMByteValueCache();

      /**
       * The meta object literal for the '<em><b>Loaded Device Data Names</b></em>' attribute list feature.
       */
      public static final EAttribute RAM_CACHE__LOADED_DEVICE_DATA_NAMES = eINSTANCE.getRamCache_LoadedDeviceDataNames();

      /**
       * The meta object literal for the '<em><b>Name To Roles Read</b></em>' map feature.
       */
      public static final EReference RAM_CACHE__NAME_TO_ROLES_READ = eINSTANCE.getRamCache_NameToRolesRead();

      /**
       * The meta object literal for the '<em><b>Name To Roles Write</b></em>' map feature.
       */
      public static final EReference RAM_CACHE__NAME_TO_ROLES_WRITE = eINSTANCE.getRamCache_NameToRolesWrite();

      /**
       * The meta object literal for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue <em>RAM Value</em>}' class.
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRAMValue()
       */
      public static final EClass RAM_VALUE = eINSTANCE.getRAMValue();

      /**
       * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__NAME = eINSTANCE.getRAMValue_Name();

      /**
       * The meta object literal for the '<em><b>Offset</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__OFFSET = eINSTANCE.getRAMValue_Offset();

      /**
       * The meta object literal for the '<em><b>Size</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__SIZE = eINSTANCE.getRAMValue_Size();

      /**
       * The meta object literal for the '<em><b>Mask</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__MASK = eINSTANCE.getRAMValue_Mask();

      /**
       * The meta object literal for the '<em><b>Byte Order</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__BYTE_ORDER = eINSTANCE.getRAMValue_ByteOrder();

      /**
       * The meta object literal for the '<em><b>Documentation</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__DOCUMENTATION = eINSTANCE.getRAMValue_Documentation();

      /**
       * The meta object literal for the '<em><b>Read By Parameter</b></em>' reference list feature.
       */
      public static final EReference RAM_VALUE__READ_BY_PARAMETER = eINSTANCE.getRAMValue_ReadByParameter();

      /**
       * The meta object literal for the '<em><b>Written By Parameter</b></em>' reference list feature.
       */
      public static final EReference RAM_VALUE__WRITTEN_BY_PARAMETER = eINSTANCE.getRAMValue_WrittenByParameter();

      /**
       * The meta object literal for the '<em><b>Consists Of</b></em>' reference list feature.
       */
      public static final EReference RAM_VALUE__CONSISTS_OF = eINSTANCE.getRAMValue_ConsistsOf();

      /**
       * The meta object literal for the '<em><b>Calculated Mask</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__CALCULATED_MASK = eINSTANCE.getRAMValue_CalculatedMask();

      /**
       * The meta object literal for the '<em><b>Enum</b></em>' attribute feature.
       */
      public static final EAttribute RAM_VALUE__ENUM = eINSTANCE.getRAMValue_Enum();

      /**
       * The meta object literal for the '{@link com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue <em>RAM Byte Value</em>}' class.
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getRAMByteValue()
       */
      public static final EClass RAM_BYTE_VALUE = eINSTANCE.getRAMByteValue();

      /**
       * The meta object literal for the '<em><b>Offset</b></em>' attribute feature.
       */
      public static final EAttribute RAM_BYTE_VALUE__OFFSET = eINSTANCE.getRAMByteValue_Offset();

      /**
       * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
       */
      public static final EAttribute RAM_BYTE_VALUE__VALUE = eINSTANCE.getRAMByteValue_Value();

      /**
       * The meta object literal for the '<em><b>Modified Bits</b></em>' attribute feature.
       */
      public static final EAttribute RAM_BYTE_VALUE__MODIFIED_BITS = eINSTANCE.getRAMByteValue_ModifiedBits();

      /**
       * The meta object literal for the '<em><b>Part Of</b></em>' reference list feature.
       */
      public static final EReference RAM_BYTE_VALUE__PART_OF = eINSTANCE.getRAMByteValue_PartOf();

      /**
       * The meta object literal for the '<em>Offset To RAM Byte Value</em>' class.
       * @see java.util.Map.Entry
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getOffsetToRAMByteValue()
       */
      public static final EClass OFFSET_TO_RAM_BYTE_VALUE = eINSTANCE.getOffsetToRAMByteValue();

      /**
       * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
       */
      public static final EAttribute OFFSET_TO_RAM_BYTE_VALUE__KEY = eINSTANCE.getOffsetToRAMByteValue_Key();

      /**
       * The meta object literal for the '<em><b>Value</b></em>' reference feature.
       */
      public static final EReference OFFSET_TO_RAM_BYTE_VALUE__VALUE = eINSTANCE.getOffsetToRAMByteValue_Value();

      /**
       * The meta object literal for the '<em>Name To RAM Value</em>' class.
       * @see java.util.Map.Entry
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getNameToRAMValue()
       */
      public static final EClass NAME_TO_RAM_VALUE = eINSTANCE.getNameToRAMValue();

      /**
       * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
       */
      public static final EAttribute NAME_TO_RAM_VALUE__KEY = eINSTANCE.getNameToRAMValue_Key();

      /**
       * The meta object literal for the '<em><b>Value</b></em>' reference feature.
       */
      public static final EReference NAME_TO_RAM_VALUE__VALUE = eINSTANCE.getNameToRAMValue_Value();

      /**
       * The meta object literal for the '<em>Enum To RAM Value</em>' class.
       * @see java.util.Map.Entry
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getEnumToRAMValue()
       */
      public static final EClass ENUM_TO_RAM_VALUE = eINSTANCE.getEnumToRAMValue();

      /**
       * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
       */
      public static final EAttribute ENUM_TO_RAM_VALUE__KEY = eINSTANCE.getEnumToRAMValue_Key();

      /**
       * The meta object literal for the '<em><b>Value</b></em>' reference feature.
       */
      public static final EReference ENUM_TO_RAM_VALUE__VALUE = eINSTANCE.getEnumToRAMValue_Value();

      /**
       * The meta object literal for the '<em>Name To Role List</em>' class.
       * @see java.util.Map.Entry
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getNameToRoleList()
       */
      public static final EClass NAME_TO_ROLE_LIST = eINSTANCE.getNameToRoleList();

      /**
       * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
       */
      public static final EAttribute NAME_TO_ROLE_LIST__KEY = eINSTANCE.getNameToRoleList_Key();

      /**
       * The meta object literal for the '<em><b>Value</b></em>' attribute list feature.
       */
      public static final EAttribute NAME_TO_ROLE_LIST__VALUE = eINSTANCE.getNameToRoleList_Value();

      /**
       * The meta object literal for the '<em>Data Order Type</em>' data type.
       * @see com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getDataOrderType()
       */
      public static final EDataType DATA_ORDER_TYPE = eINSTANCE.getDataOrderType();

      /**
       * The meta object literal for the '<em>Enum User Role</em>' data type.
       * @see com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole
       * @see com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl#getEnumUserRole()
       */
      public static final EDataType ENUM_USER_ROLE = eINSTANCE.getEnumUserRole();

   }

} //RamPackageImpl
