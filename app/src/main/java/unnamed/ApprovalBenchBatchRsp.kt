package unnamed

/** The answer of a batch approval on the workbench; its fields join it with the batch-approval screen. */
class ApprovalBenchBatchRsp
