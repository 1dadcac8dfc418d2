/*
 * Holds the outcome of one tour job: a result state, message and failure details, an execution
 * time point, exchange data, the meter readings gathered and any command transaction results. Both
 * lists only grow through the add methods. The meter data list is handed out read-only, while the
 * command result list is returned as the live list. hasData, isDone and isSuccess derive status
 * from these fields without changing them.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IzarTourJobResponse extends IzarBaseType {

  private final List<IzarCommandTransactionResult> commandTransactionResult = new ArrayList<>();

  private final List<IzarMeterData> data = new ArrayList<>();

  private IzarExchangeData exchangeData;

  private Long executionTimePoint;

  private String failureDetails;

  private ResultState resultState;

  private String resultingMessage;

  /**
   * Appends every element of the given collection in its iteration order; a null collection
   * throws.
   */
  public void addAllData(Collection<? extends IzarMeterData> d) {
    data.addAll(d);
  }

  public void addCommandTransactionResult(IzarCommandTransactionResult r) {
    commandTransactionResult.add(r);
  }

  public void addData(IzarMeterData d) {
    data.add(d);
  }

  public List<IzarCommandTransactionResult> getCommandTransactionResult() {
    return commandTransactionResult;
  }

  public List<IzarMeterData> getData() {
    return Collections.unmodifiableList(data);
  }

  public IzarExchangeData getExchangeData() {
    return exchangeData;
  }

  public Long getExecutionTimePoint() {
    return executionTimePoint;
  }

  public String getFailureDetails() {
    return failureDetails;
  }

  public ResultState getResultState() {
    return resultState;
  }

  public String getResultingMessage() {
    return resultingMessage;
  }

  /**
   * True only when at least one reading was added and exchange data is set; readings without
   * exchange data count as no data.
   */
  public boolean hasData() {
    return !data.isEmpty() && exchangeData != null;
  }

  /**
   * A job counts as done once a state is set and it is not SKIPPED, so PASS and FAIL both return
   * true and an unset state returns false.
   */
  public boolean isDone() {
    return resultState != null && resultState != ResultState.SKIPPED;
  }

  /**
   * Only PASS counts as success; FAIL, SKIPPED and an unset state all return false.
   */
  public boolean isSuccess() {
    return resultState != null && resultState == ResultState.PASS;
  }

  public void setExchangeData(IzarExchangeData ed) {
    exchangeData = ed;
  }

  public void setExecutionTimePoint(Long e) {
    executionTimePoint = e;
  }

  public void setFailureDetails(String f) {
    failureDetails = f;
  }

  public void setResultState(ResultState r) {
    resultState = r;
  }

  public void setResultingMessage(String r) {
    resultingMessage = r;
  }

  public static enum ResultState {
    PASS, FAIL, SKIPPED
  }

}
