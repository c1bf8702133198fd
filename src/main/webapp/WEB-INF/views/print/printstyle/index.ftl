<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>打印方案</title></head>
<body><h1>打印方案</h1></body>
</html>
