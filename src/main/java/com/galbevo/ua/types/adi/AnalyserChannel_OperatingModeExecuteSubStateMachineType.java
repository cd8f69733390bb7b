/*
 * Declares the ADI sub-state machine for a channel's execute cycle as a FiniteStateMachineType
 * that holds only string constants and has no accessors of its own. The first group of constants
 * names the states and the second names the transitions. Each To-named transition value spells out
 * its source and target states, so together the constants describe the cycle's graph. Read through
 * those names, a cycle starts at SelectExecutionCycle and branches into one of five trigger waits.
 * It runs that branch to PublishResults, reaches CleanupSamplingSystem and returns to
 * SelectExecutionCycle.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;

/**
 * Binds the interface to numeric id 1009 in the ADI namespace URI, in the expanded NodeId form
 * nsu=...;i=...; the sibling machines in this package use 1008 and 1002.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1009")
public interface AnalyserChannel_OperatingModeExecuteSubStateMachineType
    extends FiniteStateMachineType {

  /**
   * Entry state of every cycle: five transitions leave it, one per trigger wait, and only
   * CleanupSamplingSystem leads back into it.
   */
  String SELECT_EXECUTION_CYCLE = "SelectExecutionCycle";

  /**
   * The calibration, validation and sample branches each run WaitFor...Trigger, Extract, Prepare
   * and Analyse in that order before PublishResults.
   */
  String WAIT_FOR_CALIBRATION_TRIGGER = "WaitForCalibrationTrigger";

  String EXTRACT_CALIBRATION_SAMPLE = "ExtractCalibrationSample";

  String PREPARE_CALIBRATION_SAMPLE = "PrepareCalibrationSample";

  String ANALYSE_CALIBRATION_SAMPLE = "AnalyseCalibrationSample";

  String WAIT_FOR_VALIDATION_TRIGGER = "WaitForValidationTrigger";

  String EXTRACT_VALIDATION_SAMPLE = "ExtractValidationSample";

  String PREPARE_VALIDATION_SAMPLE = "PrepareValidationSample";

  String ANALYSE_VALIDATION_SAMPLE = "AnalyseValidationSample";

  String WAIT_FOR_SAMPLE_TRIGGER = "WaitForSampleTrigger";

  String EXTRACT_SAMPLE = "ExtractSample";

  String PREPARE_SAMPLE = "PrepareSample";

  String ANALYSE_SAMPLE = "AnalyseSample";

  /**
   * The diagnostic and cleaning branches are shorter: a trigger wait, then one working state, then
   * PublishResults.
   */
  String WAIT_FOR_DIAGNOSTIC_TRIGGER = "WaitForDiagnosticTrigger";

  String DIAGNOSTIC = "Diagnostic";

  String WAIT_FOR_CLEANING_TRIGGER = "WaitForCleaningTrigger";

  String CLEANING = "Cleaning";

  /**
   * Join point for all five branches, with two outgoing transitions: straight to
   * CleanupSamplingSystem, or through EjectGrabSample first.
   */
  String PUBLISH_RESULTS = "PublishResults";

  String EJECT_GRAB_SAMPLE = "EjectGrabSample";

  String CLEANUP_SAMPLING_SYSTEM = "CleanupSamplingSystem";

  String SELECT_EXECUTION_CYCLE_TO_WAIT_FOR_CALIBRATION_TRIGGER_TRANSITION =
      "SelectExecutionCycleToWaitForCalibrationTriggerTransition";

  String WAIT_FOR_CALIBRATION_TRIGGER_TO_EXTRACT_CALIBRATION_SAMPLE_TRANSITION =
      "WaitForCalibrationTriggerToExtractCalibrationSampleTransition";

  /**
   * Unlike the To-named transitions, this value carries a single state name. Each Extract, Prepare
   * and Analyse state in every branch has one such constant, as do Diagnostic, Cleaning,
   * EjectGrabSample and CleanupSamplingSystem. No such constant exists for the wait states,
   * SelectExecutionCycle or PublishResults.
   */
  String EXTRACT_CALIBRATION_SAMPLE_TRANSITION = "ExtractCalibrationSampleTransition";

  String EXTRACT_CALIBRATION_SAMPLE_TO_PREPARE_CALIBRATION_SAMPLE_TRANSITION =
      "ExtractCalibrationSampleToPrepareCalibrationSampleTransition";

  String PREPARE_CALIBRATION_SAMPLE_TRANSITION = "PrepareCalibrationSampleTransition";

  String PREPARE_CALIBRATION_SAMPLE_TO_ANALYSE_CALIBRATION_SAMPLE_TRANSITION =
      "PrepareCalibrationSampleToAnalyseCalibrationSampleTransition";

  String ANALYSE_CALIBRATION_SAMPLE_TRANSITION = "AnalyseCalibrationSampleTransition";

  String ANALYSE_CALIBRATION_SAMPLE_TO_PUBLISH_RESULTS_TRANSITION =
      "AnalyseCalibrationSampleToPublishResultsTransition";

  String SELECT_EXECUTION_CYCLE_TO_WAIT_FOR_VALIDATION_TRIGGER_TRANSITION =
      "SelectExecutionCycleToWaitForValidationTriggerTransition";

  String WAIT_FOR_VALIDATION_TRIGGER_TO_EXTRACT_VALIDATION_SAMPLE_TRANSITION =
      "WaitForValidationTriggerToExtractValidationSampleTransition";

  String EXTRACT_VALIDATION_SAMPLE_TRANSITION = "ExtractValidationSampleTransition";

  String EXTRACT_VALIDATION_SAMPLE_TO_PREPARE_VALIDATION_SAMPLE_TRANSITION =
      "ExtractValidationSampleToPrepareValidationSampleTransition";

  String PREPARE_VALIDATION_SAMPLE_TRANSITION = "PrepareValidationSampleTransition";

  String PREPARE_VALIDATION_SAMPLE_TO_ANALYSE_VALIDATION_SAMPLE_TRANSITION =
      "PrepareValidationSampleToAnalyseValidationSampleTransition";

  String ANALYSE_VALIDATION_SAMPLE_TRANSITION = "AnalyseValidationSampleTransition";

  String ANALYSE_VALIDATION_SAMPLE_TO_PUBLISH_RESULTS_TRANSITION =
      "AnalyseValidationSampleToPublishResultsTransition";

  String SELECT_EXECUTION_CYCLE_TO_WAIT_FOR_SAMPLE_TRIGGER_TRANSITION =
      "SelectExecutionCycleToWaitForSampleTriggerTransition";

  String WAIT_FOR_SAMPLE_TRIGGER_TO_EXTRACT_SAMPLE_TRANSITION =
      "WaitForSampleTriggerToExtractSampleTransition";

  String EXTRACT_SAMPLE_TRANSITION = "ExtractSampleTransition";

  String EXTRACT_SAMPLE_TO_PREPARE_SAMPLE_TRANSITION = "ExtractSampleToPrepareSampleTransition";

  String PREPARE_SAMPLE_TRANSITION = "PrepareSampleTransition";

  String PREPARE_SAMPLE_TO_ANALYSE_SAMPLE_TRANSITION = "PrepareSampleToAnalyseSampleTransition";

  String ANALYSE_SAMPLE_TRANSITION = "AnalyseSampleTransition";

  String ANALYSE_SAMPLE_TO_PUBLISH_RESULTS_TRANSITION = "AnalyseSampleToPublishResultsTransition";

  String SELECT_EXECUTION_CYCLE_TO_WAIT_FOR_DIAGNOSTIC_TRIGGER_TRANSITION =
      "SelectExecutionCycleToWaitForDiagnosticTriggerTransition";

  String WAIT_FOR_DIAGNOSTIC_TRIGGER_TO_DIAGNOSTIC_TRANSITION =
      "WaitForDiagnosticTriggerToDiagnosticTransition";

  String DIAGNOSTIC_TRANSITION = "DiagnosticTransition";

  String DIAGNOSTIC_TO_PUBLISH_RESULTS_TRANSITION = "DiagnosticToPublishResultsTransition";

  String SELECT_EXECUTION_CYCLE_TO_WAIT_FOR_CLEANING_TRIGGER_TRANSITION =
      "SelectExecutionCycleToWaitForCleaningTriggerTransition";

  String WAIT_FOR_CLEANING_TRIGGER_TO_CLEANING_TRANSITION =
      "WaitForCleaningTriggerToCleaningTransition";

  String CLEANING_TRANSITION = "CleaningTransition";

  String CLEANING_TO_PUBLISH_RESULTS_TRANSITION = "CleaningToPublishResultsTransition";

  String PUBLISH_RESULTS_TO_CLEANUP_SAMPLING_SYSTEM_TRANSITION =
      "PublishResultsToCleanupSamplingSystemTransition";

  /**
   * Alternative exit from PublishResults; EjectGrabSample then reaches CleanupSamplingSystem
   * through EjectGrabSampleToCleanupSamplingSystemTransition, so both exits meet there.
   */
  String PUBLISH_RESULTS_TO_EJECT_GRAB_SAMPLE_TRANSITION = "PublishResultsToEjectGrabSampleTransition";

  String EJECT_GRAB_SAMPLE_TRANSITION = "EjectGrabSampleTransition";

  String EJECT_GRAB_SAMPLE_TO_CLEANUP_SAMPLING_SYSTEM_TRANSITION =
      "EjectGrabSampleToCleanupSamplingSystemTransition";

  String CLEANUP_SAMPLING_SYSTEM_TRANSITION = "CleanupSamplingSystemTransition";

  /**
   * The only transition into SelectExecutionCycle, closing the loop so that every branch ends back
   * at the cycle choice.
   */
  String CLEANUP_SAMPLING_SYSTEM_TO_SELECT_EXECUTION_CYCLE_TRANSITION =
      "CleanupSamplingSystemToSelectExecutionCycleTransition";

}
