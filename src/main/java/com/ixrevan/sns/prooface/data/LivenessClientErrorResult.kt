/*
 * Error result that carries a client error under the liveness client error code.
 */
package com.ixrevan.sns.prooface.data

class LivenessClientErrorResult(clientError: ClientError) :
    ErrorResult(code = ErrorCodes.livenessClientError.code, clientError = clientError)
